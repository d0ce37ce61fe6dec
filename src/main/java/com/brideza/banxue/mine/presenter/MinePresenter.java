/*
 * Fetches the user snapshot for the main profile screen and hands it to a MineView. The view's
 * progress indicator is dismissed once the request ends, but nothing in this presenter shows it.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

public class MinePresenter extends BasePresenter implements
        UserCenterContract.MinePresenter {

    private UserCenterContract.MineView view;

    private UserCenterTask task;

    public MinePresenter(UserCenterContract.MineView view) {
        super(view.getOwner());
        this.view = view;
        // Uses the no-argument UserCenterTask constructor, like ChildrenInfoPresenter and
        // UpdateBindStudentInfoPresenter.
        task = new UserCenterTask();
    }

    @Override
    public void loadMineInfo() {
        // Progress is dismissed through doFinally(), which runs whatever the outcome, while the view is
        // only updated when a snapshot is present.
        addDisposable(task.getUserSnapshot().doFinally(() -> {
            view.dismissProgress();
        }).subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot>>() {
            @Override
            public void onResult(YxHttpResult<UserSnapshot> result) {

                UserSnapshot snapshot = result.getData();

                if (snapshot != null) {
                    view.showMineInfo(snapshot);
                }
            }
        }));
    }
}
