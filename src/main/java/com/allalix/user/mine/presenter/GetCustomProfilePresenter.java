/*
 * Fetches the user's custom book profile and sends each response code to one of three view
 * outcomes. A progress indicator is shown only when a stored flag is zero. dismissProgress runs on
 * every termination through doFinally.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

public class GetCustomProfilePresenter extends BasePresenter implements UserCenterContract.GetCustomProfilePresenter {
    private UserCenterContract.GetCustomProfileView view;
    private UserCenterTask userCenterTask;

    public GetCustomProfilePresenter(UserCenterContract.GetCustomProfileView view){
        super(view.getPresenterHost());
        this.view = view;
        userCenterTask = new UserCenterTask();
    }

    @Override
    public void loadCustomProfile() {
        // When getCustomProfileFlag returns anything other than 0, the load runs without showing
        // progress, but doFinally still calls dismissProgress.
        if(HfsCommonPref.getCustomProfileFlag() == 0){
            view.showProgress();
        }
        addDisposable(userCenterTask.getCustomProfile().doFinally(() -> {
            view.dismissProgress();
        }).subscribeWith(new YxSubscriber<YxHttpResult<BookProfileReq>>() {
            @Override
            public void onResult(YxHttpResult<BookProfileReq> bookProfileReqYxHttpResult) {
                // Code 0 shows the returned profile, code 4122 shows the empty state, and any
                // other code calls showProfileLoaded without passing any data.
                if(bookProfileReqYxHttpResult.getCode() == 0){
                    view.showBookProfile(bookProfileReqYxHttpResult.getData());
                }else if(bookProfileReqYxHttpResult.getCode() == 4122){
                    view.showCustomProfileEmpty();
                }else{
                    view.showProfileLoaded();
                }
            }
        }));
    }

    @Override
    public void refreshCustomProfile() {

    }
}
