/*
 * Defines a phone-binding view that hears of a sent code and shows a phone hint, plus its send and
 * bind presenter.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;

public interface BindPhoneContract {
    interface View extends BaseView {
        void onCodeSent();

        void showPhoneHint(String hint);

    }

    interface Presenter {
        void sendCaptcha(String type, String phone);

        void bindPhone(String phone, String verifyCode);
    }
}
