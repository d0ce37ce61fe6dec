/*
 * Declares paired presenter and view interfaces for the psychology scale screens: the test list,
 * starting a test, the report, confirming an invitation, and report status. Each presenter method
 * starts a request, and the matching view, which extends BaseView, receives the result through one
 * callback.
 */
package com.brideza.banxue.mine.contract;

import com.allalix.hfs.base.BaseView;
import com.allalix.hfs.room.student.entities.PsychologyTestDb;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyReportEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;

import java.util.List;

/**
 * 心理量表Contract
 */

public interface PsychoScalesContract {

    interface PsychoTestListPresenter {
        void getTestList();
    }

    interface PsychoTestStartPresenter {
        void startTest();

    }


    interface PsychoReportPresenter {
        void getInviteInfo();

        void getReport(String id);

    }

    interface PsychoInviteSuccessPresenter {
        void checkInviteSuccess(String testSerial);
    }

    interface PsychoReportStatusPresenter {

        void getReportStatus();

    }


    interface PsychologyTestListView extends BaseView {

        void onTestListLoaded(List<PsychologyTestDb> list);


    }


    interface PsychologyTestStartView extends BaseView {

        void onInviteResult(YxHttpResult result);
    }

    interface PsychoReportView extends BaseView {

        /**
         * Receives the report together with the serial of the latest test.
         */
        void onReportLoaded(PsyReportEntity psyReport, String lastTestSerial);

        /**
         * Receives a result typed with PsyInviteEntity, whereas the start and invite-success views
         * take an untyped YxHttpResult.
         */
        void onInviteResult(YxHttpResult<PsyInviteEntity> map);
    }


    interface PsychologyInviteSuccessView extends BaseView {

        void onInviteSuccess(YxHttpResult result);
    }

    interface PsychoReportStatusView extends BaseView {

        void onStatusLoaded(PsyTestEntity psyTestEntity);
    }
}
