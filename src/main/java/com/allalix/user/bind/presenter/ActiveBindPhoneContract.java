/*
 * Pairs view callbacks for a sent code and a finished bind with the presenter's send-code and
 * bind-phone calls.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;

public interface ActiveBindPhoneContract {

    interface View extends BaseView {
        void showCodeSent();

        void finishPage();
    }

    interface Presenter {
        void sendCaptcha(String phone, String imageCode);

        void bindPhone(String phone, String verifyCode);
    }
}
