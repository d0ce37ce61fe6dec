/*
 * Pairs the forgot-password view, which gets a code-sent signal and then a token with the phone,
 * with a presenter that sends and verifies SMS codes.
 */
package com.allalix.user.pwd.presenter;

import com.allalix.hfs.base.BaseView;

public interface ForgetPwdContract {

    interface View extends BaseView {

        void onCodeSent();

        void onMsgTokenReceived(String msgToken,String mobile);

        void closePage();
    }

    interface Presenter {

        void sendSmsCode(String phone, String captcha);

        void verifyCode(String name, String smsCode);

        void back();

        /** Explains how to get back an account whose phone is unknown. */
        void showFindPwdQuestion();
    }
}
