/*
 * Saves a caller-built CustomProfileReq through a UserCenterTask backed by a ServiceCreator
 * service and tells the view when the save succeeds. The request object is forwarded unchanged,
 * and the view hears nothing on a non-zero code.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.request.CustomProfileReq;

public class UpdateCustomProfilePresenter extends BasePresenter implements
        UserCenterContract.UpdateCustomProfilePresenter {

    private UserCenterContract.UpdateCustomProfileView view;

    private UserCenterTask task;

    public UpdateCustomProfilePresenter(UserCenterContract.UpdateCustomProfileView view) {
        super(view.getOwner());
        this.view = view;
        task = new UserCenterTask(ServiceCreator.create(UserCenterService.class));
    }

    @Override
    public void updateCustomProfile(CustomProfileReq request) {
        addDisposable(task.saveCustomProfile(request)
                .compose(YxResultChecker.check())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        // Success means code 0 after YxResultChecker.check(); a result with code
                        // 4122 or any other value reaches no view method here.
                        if (result.getCode() == 0) {
                            view.showUpdateSuccess();
                        }
                    }
                }));
    }
}
