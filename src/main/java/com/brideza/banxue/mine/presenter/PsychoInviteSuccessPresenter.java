/*
 * Creates a psychology-scale invite from an invite number through a PsychoScalesTask and hands the
 * whole YxHttpResult, not just its data, to the invite-success view. The response first passes
 * through YxResultChecker.check(), so the view receives whatever that transformer lets through.
 */
package com.brideza.banxue.mine.presenter;

import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.task.PsychoScalesTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;

public class PsychoInviteSuccessPresenter extends BasePresenter
        implements PsychoScalesContract.PsychoInviteSuccessPresenter {


    private PsychoScalesContract.PsychologyInviteSuccessView view;

    private PsychoScalesTask psychoScalesTask;

    public PsychoInviteSuccessPresenter(PsychoScalesContract.PsychologyInviteSuccessView view) {
        super(view.getOwner());
        this.view = view;
        psychoScalesTask = new PsychoScalesTask();
    }

    @Override
    public void checkInviteSuccess(String inviteNo) {
        addDisposable(psychoScalesTask.createInviteByNo(inviteNo).compose(YxResultChecker.check()).subscribeWith(new YxSubscriber<YxHttpResult<PsyInviteEntity>>() {
            @Override
            public void onResult(YxHttpResult<PsyInviteEntity> psyInviteEntityYxHttpResult) {
                // The wrapper is passed intact, so the view can read the response code as well as
                // the PsyInviteEntity.
                view.onInviteSuccess(psyInviteEntityYxHttpResult);
            }
        }));
    }
}
