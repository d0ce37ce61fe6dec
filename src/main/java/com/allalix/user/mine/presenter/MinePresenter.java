/*
 * Loads the user snapshot for the personal center screen and passes it to the view when the
 * request returns. The subscription is registered with addDisposable.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

public class MinePresenter extends BasePresenter implements UserCenterContract.MinePresenter {
    private UserCenterTask userCenterTask;
    private UserCenterContract.MineView view;

    public MinePresenter(UserCenterContract.MineView view){
        super(view.getPresenterHost());
        this.view = view;
        userCenterTask = new UserCenterTask();
    }

    @Override
    public void loadMineInfo() {
        addDisposable(userCenterTask.getUserSnapshot().subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot>>(){

            @Override
            public void onResult(YxHttpResult<UserSnapshot> mineInfoYxHttpResult) {
                UserSnapshot mineInfo = mineInfoYxHttpResult.getData();
                // A response without data is ignored, so the view keeps whatever it showed before.
                // The response code is not checked here; only the presence of data matters.
                if (mineInfo != null){
                    view.showMineInfo(mineInfo);
                }

            }
        }));
    }
}
