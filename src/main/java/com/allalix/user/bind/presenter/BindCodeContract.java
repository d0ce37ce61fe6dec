/*
 * Defines a bind-code screen whose view hears of a sent code or closes, and whose presenter sends
 * codes and binds.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;

public interface BindCodeContract {
    interface View extends BaseView {

        void onCodeSent();

        void finishPage();
    }

    interface Presenter {

        void sendBindCode(String schoolId, String districtId, String phone);

        void bindWithCode(String name, String pwd, String bindCode);

        void bindMatchedStudent(String type, String studentNo, String schoolId, String districtId);
    }
}
