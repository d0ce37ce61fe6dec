/*
 * Fetches the user's psychology test status from PsychoScalesTask.getTests(), checks it with
 * YxResultChecker.checkResult(true), and passes the data to the status view.
 */
package com.brideza.banxue.mine.presenter;

import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.task.PsychoScalesTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;

public class PsychoReportStatusPresenter extends BasePresenter
        implements PsychoScalesContract.PsychoReportStatusPresenter {

    private PsychoScalesContract.PsychoReportStatusView view;

    private PsychoScalesTask psychoScalesTask;

    public PsychoReportStatusPresenter(PsychoScalesContract.PsychoReportStatusView view) {
        // super receives the view's owner before the field is set, as in each presenter here.
        super(view.getOwner());
        this.view = view;
        psychoScalesTask = new PsychoScalesTask();
    }

    @Override
    public void getReportStatus() {
        // The same checkResult(true) step is used by the report and member-info presenters; only
        // the unwrapped PsyTestEntity, not the response code, reaches onStatusLoaded.
        addDisposable(psychoScalesTask.getTests().compose(YxResultChecker.checkResult(true)).subscribeWith(new YxSubscriber<YxHttpResult<PsyTestEntity>>() {
            @Override
            public void onResult(YxHttpResult<PsyTestEntity> psyTestEntityYxHttpResult) {
                view.onStatusLoaded(psyTestEntityYxHttpResult.getData());
            }
        }));
    }
}
