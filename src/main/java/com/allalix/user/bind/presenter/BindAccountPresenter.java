/*
 * Binds an existing account by account name, password and school id, then fetches the user
 * snapshot and school config before reporting success. An empty account or password shows a toast
 * and sends nothing. Progress is shown before the request chain and dismissed when it ends,
 * however it ends.
 */
package com.allalix.user.bind.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.event.RefreshInformEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.UserTask;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.config.entity.SchoolConfig;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

public class BindAccountPresenter implements BindAccountContract.Presenter {

    BindAccountContract.View view;
    private UserTask userTask;

    public BindAccountPresenter(BindAccountContract.View view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void bindAccount(String account, String pass, String schoolId) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(view.getContext(), "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showToast(view.getContext(), "请输入密码");
            return;
        }
        view.showProgress();
        view.addDisposable(userTask.bindAccount(account, pass, schoolId)
                .compose(YxSchedulers.applySchedulers())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        // The local database session is reset before the snapshot is fetched, and
                        // only after a successful bind.
                        HfsApp.resetDaoSession();
                        return userTask.getUserSnapshot()
                                .compose(YxSchedulers.applySchedulers());
                    } else {
                        ToastUtils.showToast(view.getContext(), result.getMessage());
                    }
                    // A failed bind shows the server message and yields an empty flow, so no
                    // refresh event or success callback follows.
                    return Flowable.empty();
                })
                .flatMap(result -> userTask.getSchoolConfig()
                        .compose(YxSchedulers.applySchedulers()))
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<SchoolConfig>>() {
                    @Override
                    public void onResult(YxHttpResult<SchoolConfig> result) {
                        // Other screens are told to refresh through the default event bus before
                        // the view is notified.
                        EventBus.getDefault().post(new RefreshInformEvent());
                        view.onBindSuccess();
                    }
                }));
    }
}
