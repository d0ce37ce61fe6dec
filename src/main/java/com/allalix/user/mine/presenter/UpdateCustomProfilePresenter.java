/*
 * Sends an edited custom profile through the user center task and tells the view when the update
 * succeeds.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.userCenter.request.CustomProfileReq;

public class UpdateCustomProfilePresenter extends BasePresenter implements UserCenterContract.UpdateCustomProfilePresenter {

    private UserCenterContract.UpdateCustomProfileView view;
    private UserCenterTask userCenterTask;

    public UpdateCustomProfilePresenter(UserCenterContract.UpdateCustomProfileView view){
        super(view.getPresenterHost());
        this.view = view;
        userCenterTask = new UserCenterTask();
    }

    @Override
    public void updateCustomProfile(CustomProfileReq customProfileReq) {
        // This presenter uses defaultResultTransformer, where the others in this package call
        // resultTransformer(true).
        addDisposable(userCenterTask.updateCustomProfile(customProfileReq).compose(YxResultChecker.defaultResultTransformer()).subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult yxHttpResult) {
                // Only code 0 reaches showUpdateSuccess. Any other code produces no view call from
                // this subscriber.
                if(yxHttpResult.getCode() == 0){
                    view.showUpdateSuccess();
                }
            }
        }));
    }
}
