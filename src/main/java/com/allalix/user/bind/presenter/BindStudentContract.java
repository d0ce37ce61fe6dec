/*
 * Connects the student-binding screen to its presenter: the presenter reports matches,
 * confirmations, tips and bind outcomes through View, and View forwards the user's match and bind
 * actions through Presenter.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;

import java.util.List;

public interface BindStudentContract {
    interface View extends BaseView {
        void finishPage();

        /**
         * BindStudentPresenter fills the password argument with the studentId it matched on.
         */
        void showMatchedStudents(List<MatchStudentInfo.StudentsBean> matchedStudents, String password);

        void showMatchedStudent(MatchStudentInfo.StudentsBean matchedStudent, String passwrod);

        void showConfirm(String stuId, String msg);

        void showTip();

        void showDialog(String title, String content);

        void onBindSuccess();
    }

    interface Presenter {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;


        /**
         * mode takes one of the MODE_ values; the presenter stores it before throttling.
         */
        void matchStudent(int mode, String name, String studentId);

        void finishBinding();

        void bindMatchedStudent(MatchStudentInfo.StudentsBean matchedStudent, String password);

        void onTipClicked();

        void bindStudentAccount(String account, String password);

        void bindStudentByCode(String code, String idType);
    }
}
