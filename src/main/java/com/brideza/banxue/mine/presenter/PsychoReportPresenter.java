/*
 * Serves the psychology report screen with two independent requests on one PsychoScalesTask:
 * loading a report by id, and creating a new invite. The report request passes through
 * YxResultChecker.checkResult(true) and sends only the data, while the invite request has no
 * checker and sends the whole result.
 */
package com.brideza.banxue.mine.presenter;

import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.task.PsychoScalesTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyReportEntity;

public class PsychoReportPresenter extends BasePresenter
        implements PsychoScalesContract.PsychoReportPresenter {


    private PsychoScalesContract.PsychoReportView view;

    private PsychoScalesTask psychoScalesTask;

    public PsychoReportPresenter(PsychoScalesContract.PsychoReportView view) {
        super(view.getOwner());
        this.view = view;
        psychoScalesTask = new PsychoScalesTask();
    }

    @Override
    public void getReport(String reportId) {
        addDisposable(psychoScalesTask.getReport(reportId)
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<PsyReportEntity>>() {
                    @Override
                    public void onResult(YxHttpResult<PsyReportEntity> result) {
                        // reportId is captured from the method argument, so the view receives the
                        // id it asked for alongside the loaded data even when several requests
                        // overlap.
                        view.onReportLoaded(result.getData(), reportId);
                    }
                }));
    }

    @Override
    public void getInviteInfo() {
        // Same createInvite call as PsychoTestStartPresenter.startTest, reported through
        // onInviteResult.
        addDisposable(psychoScalesTask.createInvite().subscribeWith(new YxSubscriber<YxHttpResult<PsyInviteEntity>>() {
            @Override
            public void onResult(YxHttpResult<PsyInviteEntity> result) {
                if (view != null) {
                    view.onInviteResult(result);
                }
            }
        }));
    }
}
