/*
 * Pairs a reset-password view, told only of success, with a presenter that resets either by SMS
 * code or by token.
 */
package com.allalix.user.pwd.presenter;

import com.allalix.hfs.base.BaseView;

public interface ResetPwdContract {

    interface View extends BaseView {

        void onResetSuccess();

    }

    interface Presenter {

        void resetPwd(String phone, String code, String newPwd, String repeatPwd);

        void setPwdByToken(String token, String password);

    }
}
