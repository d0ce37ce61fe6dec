/*
 * Lists the calls the registration screens make and the callbacks they receive, for both SMS-code
 * registration and one-key ticket registration; both kinds end in onRegisterSuccess or
 * onPhoneAlreadyRegistered.
 */
package com.allalix.user.start.presenter;

import com.allalix.hfs.base.BaseView;

/**
 * Contract of the registration pages (phone + SMS code + password, or the one-key ticket + password).
 */
public interface RegisterContract {

    interface View extends BaseView {

        /** Shows why an SMS code may not arrive. */
        void onInitialized();

        void onPhoneAlreadyRegistered(String phone);

        void onVerifyCodeSent();

        void onRegisterSuccess();
    }

    interface Presenter {

        void showNotReceiveVerifyCode();

        void sendVerifyCode(String phone, String captcha);

        void register(String phone, String password, String verifyCode);

        void registerOneClick(String password, String phone, String ticket);
    }
}
