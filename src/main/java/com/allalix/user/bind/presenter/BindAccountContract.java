/*
 * Defines a bind-account view told when binding succeeds, and a presenter taking account, password
 * and school id.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;

public interface BindAccountContract {

    interface View extends BaseView {

        void onBindSuccess();
    }

    interface Presenter {
        void bindAccount(String account, String pass, String schoolId);
    }
}
