/*
 * Pairs one virtual-student bind action with the view callback fired when it succeeds.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;

public interface BindVirtualStudentContract {
    interface View extends BaseView {
        void onVirtualBindSuccess();
    }

    interface Presenter {
        void bindVirtualStudent();
    }
}
