/*
 * Defines the school-based student binding screen. The view supplies the chosen school id and
 * shows provinces, hints, students and completion. The presenter loads regions, checks a school,
 * searches and binds students.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.regions.entity.Province;
import com.allalix.yxrequest.userRegister.entity.BindStudent;

import java.util.List;

public interface BindBySchoolContract {
    interface View extends BaseView {

        String getSchoolId();

        void showProvinces(List<Province> data);

        void showHint(String hint);

        void onSchoolSubmitted();

        void showStudents(List<BindStudent> data);

        void finishPage();
    }

    interface Presenter {
        /**
         * Step numbers 1 to 3 that callers pass to queryStudents.
         */
        int STEP_ONE = 1;
        int STEP_TWO = 2;
        int STEP_THREE = 3;

        void loadProvinces();

        void submitSchool(String schoolId, String districtId);

        void queryStudents(int currentStep, String name, String imageCode);

        void completeBinding();

        void bindStudent(String studentId);

        void bindByAccount(String name, String pwd);
    }
}
