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

        void showTestList(List<PsychologyTestDb> list);


    }


    interface PsychologyTestStartView extends BaseView {

        void onTestStartResult(YxHttpResult result);
    }

    interface PsychoReportView extends BaseView {

        void showReport(PsyReportEntity psyReport, String lastTestSerial);

        void showInviteInfo(YxHttpResult<PsyInviteEntity> map);
    }


    interface PsychologyInviteSuccessView extends BaseView {

        void onInviteSuccessResult(YxHttpResult result);
    }

    interface PsychoReportStatusView extends BaseView {

        void showReportStatus(PsyTestEntity psyTestEntity);
    }
}
