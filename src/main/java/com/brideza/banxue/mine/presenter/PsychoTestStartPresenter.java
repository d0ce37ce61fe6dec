/*
 * Starts a psychology test by creating an invite through PsychoScalesTask and handing the full
 * result to the test-start view.
 */
package com.brideza.banxue.mine.presenter;

import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.task.PsychoScalesTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;

public class PsychoTestStartPresenter extends BasePresenter
        implements PsychoScalesContract.PsychoTestStartPresenter {


    private PsychoScalesContract.PsychologyTestStartView view;

    private PsychoScalesTask psychoScalesTask;

    public PsychoTestStartPresenter(PsychoScalesContract.PsychologyTestStartView view) {
        super(view.getOwner());
        this.view = view;
        psychoScalesTask = new PsychoScalesTask();
    }

    @Override
    public void startTest() {
        // No checker is composed, so every result that reaches onResult, whatever its code, goes
        // to onInviteResult and the view decides how to treat it.
        addDisposable(psychoScalesTask.createInvite().subscribeWith(new YxSubscriber<YxHttpResult<PsyInviteEntity>>() {

            @Override
            public void onResult(YxHttpResult<PsyInviteEntity> result) {
                // Same guard as in PsychoReportPresenter.getInviteInfo.
                if (view != null) {
                    view.onInviteResult(result);
                }
            }
        }));
    }
}
