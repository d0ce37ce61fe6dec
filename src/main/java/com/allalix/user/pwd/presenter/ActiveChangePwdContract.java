/*
 * Pairs a password-change view, told only of success, with a presenter that takes the phone and
 * the new password entered twice.
 */
package com.allalix.user.pwd.presenter;

import com.allalix.hfs.base.BaseView;

public interface ActiveChangePwdContract {

    interface View extends BaseView {

        void onChangePwdSuccess();

    }

    interface Presenter {

        void changePwd(String phone,
                       String newPwd,
                       String repeatPwd);

    }
}
