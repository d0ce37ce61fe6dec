/*
 * Creates a virtual student for the account, saves its id and the virtual student type to
 * preferences, then refreshes the user snapshot and school config before telling the view the bind
 * succeeded. The three requests run one after another through flatMap, and the progress shown at
 * the start is dismissed in doFinally on every outcome.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.UserTask;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.enums.StudentType;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.users.entity.VirtualStudent;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class BindVirtualStudentPresenter implements BindVirtualStudentContract.Presenter {

    BindVirtualStudentContract.View view;
    private UserTask userTask;

    public BindVirtualStudentPresenter(BindVirtualStudentContract.View view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void bindVirtualStudent() {
        view.showProgress();
        view.addDisposable(userTask.createVirtualStudent().compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult<VirtualStudent>, Flowable<YxHttpResult<UserSnapshot>>>() {
                    @Override
                    public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult<VirtualStudent> result) throws Exception {
                        if (result.isSuccess()) {
                            // Preferences are written only when creation succeeds, and before the
                            // snapshot request is made.
                            HfsCommonPref.setStudentId(result.getData().getStudentId());
                            HfsCommonPref.setStudentType(StudentType.VIRTUALSTUDENT.getValue());
                            return userTask.getUserSnapshot().compose(YxSchedulers.applySchedulers());
                        } else {
                            result.showMessage(view.getContext());
                        }
                        return Flowable.empty();
                    }
                })
                .flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
                        // The snapshot result is not checked; the config is requested for whatever
                        // snapshot result arrives.
                        return userTask.getSchoolConfig().compose(YxSchedulers.applySchedulers());
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissProgress();
                    }
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<SchoolConfig>>() {
                    @Override
                    public void onResult(YxHttpResult<SchoolConfig> result) {
                        // The config content is ignored; reaching onResult is itself the success
                        // signal.
                        view.onVirtualBindSuccess();
                    }
                }));
    }
}
