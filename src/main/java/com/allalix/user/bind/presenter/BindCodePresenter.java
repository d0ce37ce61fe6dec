/*
 * Binds a student either with a bind code or by matching student details, after first asking the
 * server to check the school, district and student number. Each bind chains into a user snapshot
 * fetch and then a school config fetch, and the page closes only when the config arrives. A failed
 * step shows the server message and ends the flow empty. Progress is dismissed when each flow
 * ends, and every subscription goes to the view.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.UserTask;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class BindCodePresenter implements BindCodeContract.Presenter {

    BindCodeContract.View view;
    /**
     * Issues every request; one instance per presenter.
     */
    private UserTask userTask;

    public BindCodePresenter(BindCodeContract.View view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void bindWithCode(String schoolId, String districtId, String bindCode) {
        view.showProgress();
        // Sends all three arguments to bindStudentAccount in order: the same request bindByAccount
        // in BindBySchoolPresenter sends with a null code.
        view.addDisposable(userTask.bindStudentAccount(schoolId, districtId, bindCode)
                .compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult, Flowable<YxHttpResult<UserSnapshot>>>() {
                    @Override
                    public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult result) throws Exception {
                        if (result.isSuccess()) {
                            // Stores the second argument as the student id, clears the student
                            // flag and resets the local database session before the snapshot
                            // fetch.
                            HfsCommonPref.setStudentId(districtId);
                            HfsCommonPref.setStudentFlag(false);
                            HfsApp.resetDaoSession();
                            return userTask.getUserSnapshot()
                                    .compose(YxSchedulers.applySchedulers());
                        } else {
                            result.showMessage(view.getContext());
                        }
                        // Empty flow after a failure: no follow-up fetch and no finishPage.
                        return Flowable.empty();
                    }
                })
                .flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
                        return userTask.getSchoolConfig()
                                .compose(YxSchedulers.applySchedulers());
                    }
                })
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<SchoolConfig>>() {
                    @Override
                    public void onResult(YxHttpResult<SchoolConfig> result) {
                        // Reached only when the bind, snapshot and config requests each emitted an
                        // item.
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void bindMatchedStudent(String studentName, String studentNo, String schoolId, String districtId) {
        // Passes the student number before the name to matchStudent.
        view.addDisposable(userTask.matchStudent(studentNo, studentName, schoolId, districtId)
                .compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult<MatchStudentInfo>, Flowable<YxHttpResult<UserSnapshot>>>() {
                    @Override
                    public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult<MatchStudentInfo> result) throws Exception {
                        // Success leads straight to the snapshot fetch. Unlike bindWithCode, no
                        // student id or flag is stored and the database session is kept.
                        if (result.isSuccess()) {
                            return userTask.getUserSnapshot()
                                    .compose(YxSchedulers.applySchedulers());
                        } else {
                            result.showMessage(view.getContext());
                        }
                        return Flowable.empty();
                    }
                })
                .flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
                        // Runs for any snapshot item, whatever its code.
                        return userTask.getSchoolConfig()
                                .compose(YxSchedulers.applySchedulers());
                    }
                })
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<SchoolConfig>>() {
                    @Override
                    public void onResult(YxHttpResult<SchoolConfig> result) {
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void sendBindCode(String schoolId, String districtId, String studentNo) {
        view.showProgress();
        // A successful check is taken as the code having been sent; no separate send request
        // follows.
        view.addDisposable(userTask.checkStudent(schoolId, districtId, studentNo)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.isSuccess()) {
                            view.onCodeSent();
                        } else {
                            result.showMessage(view.getContext());
                        }
                    }
                }));
    }
}
