/*
 * Sends a phone number and a relationship to update the bound student record, then shows the
 * returned linked-student entry. The call passes through YxResultChecker.check() before the
 * subscriber, and the data goes to the view without a null check.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

public class UpdateBindStudentInfoPresenter extends BasePresenter implements
        UserCenterContract.UpdateBindStudentInfoPresenter {

    private UserCenterContract.UpdateBindStudentInfoView view;

    private UserCenterTask task;

    public UpdateBindStudentInfoPresenter(UserCenterContract.UpdateBindStudentInfoView view) {
        super(view.getOwner());
        this.view = view;
        task = new UserCenterTask();
    }

    @Override
    public void updateBindStudentInfo(String phone, String relationShip) {
        // Arguments go straight to the task in this order, phone then relationShip; the presenter
        // does no validation, so empty strings are sent as they are.
        addDisposable(task.updateBindStudentInfo(phone, relationShip)
                .compose(YxResultChecker.check())
                .subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot.LinkedStudentBean>>() {
                    @Override
                    public void onResult(YxHttpResult<UserSnapshot.LinkedStudentBean> result) {
                        view.showBindStudentInfo(result.getData());
                    }
                }));
    }
}
