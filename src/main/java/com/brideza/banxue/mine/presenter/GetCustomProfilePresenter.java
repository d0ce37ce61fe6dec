/*
 * Loads a book profile for the profile screen and picks one of three view outcomes from the
 * response code. A progress indicator is shown only when the HfsCommonPref custom-profile flag is
 * 0. The task here is built with a service from ServiceCreator rather than the no-argument
 * UserCenterTask constructor.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.UserCenterService;

public class GetCustomProfilePresenter extends BasePresenter implements
        UserCenterContract.GetCustomProfilePresenter {

    private UserCenterContract.GetCustomProfileView view;

    private UserCenterTask task;

    public GetCustomProfilePresenter(UserCenterContract.GetCustomProfileView view) {
        super(view.getOwner());
        this.view = view;
        task = new UserCenterTask(ServiceCreator.create(UserCenterService.class));
    }

    @Override
    public void loadCustomProfile() {
        // With the flag at 0 the progress view is shown; any other value, for example 1, loads
        // without it.
        if (HfsCommonPref.getCustomProfileFlag() == 0) {
            view.showProgress();
        }

        // The action given to doFinally() closes the progress view whatever the outcome, so it is reached
        // even when no progress was shown.
        addDisposable(task.getBookProfile().doFinally(() -> {
            view.dismissProgress();
        }).subscribeWith(new YxSubscriber<YxHttpResult<BookProfileReq>>() {
            @Override
            public void onResult(YxHttpResult<BookProfileReq> result) {
                // Code 0 delivers the profile, 4122 shows the empty state, and every other code,
                // such as 500, falls through to showProfileLoaded with no data.
                if (result.getCode() == 0) {
                    view.showBookProfile(result.getData());

                } else if (result.getCode() == 4122) {
                    view.showCustomProfileEmpty();
                } else {
                    view.showProfileLoaded();
                }
            }

        }));
    }

    @Override
    public void refreshCustomProfile() {
        addDisposable(task.getUserProfile().subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult result) {
            }
        }));
    }
}
