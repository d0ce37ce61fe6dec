/*
 * Uploads a new avatar picture, then writes the returned url into the user's profile and shows the
 * updated snapshot. The two requests are chained with flatMap, so the profile update starts only
 * after the upload emits a url.
 */
package com.allalix.user.mine.presenter;

import android.text.TextUtils;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import io.reactivex.Flowable;

import java.io.File;

public class PersonalPresenter extends BasePresenter implements UserCenterContract.PersonalPresenter {
    private UserCenterTask userCenterTask;
    private UserCenterContract.PersonalView view;

    public PersonalPresenter(UserCenterContract.PersonalView view) {
        super(view.getPresenterHost());
        this.view = view;
        userCenterTask = new UserCenterTask();
    }

    @Override
    public void uploadPersonalAvatar(String userName,File file) {
        // Upload the file first, then update the profile with the returned url
        addDisposable(userCenterTask.uploadAvatar(file).flatMap(url -> {
            // A null or empty url ends the chain with Flowable.empty(), so onResult is never
            // called and the view is not updated.
            if(TextUtils.isEmpty(url)){
                return Flowable.empty();
            }
            return userCenterTask.updateAvatar(userName,url);
        }).compose(YxSchedulers.applySchedulers()).subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot>>(){
            @Override
            public void onResult(YxHttpResult<UserSnapshot> userInfoYxHttpResult) {
                // A null response is still passed on, as a null snapshot, instead of being
                // skipped.
                UserSnapshot userSnapshot = userInfoYxHttpResult != null ? userInfoYxHttpResult.getData():null;
                view.showPersonalInfo(userSnapshot);
            }
        }));
    }

    /** The name PersonalInfoActivity uses: uploads the picture and sets it as the avatar. */
    public void uploadImage(String userName, File file) {
        // Delegates directly, so both entry points share one upload path.
        uploadPersonalAvatar(userName, file);
    }
}
