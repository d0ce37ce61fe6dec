/*
 * Drives binding a student through a school: loading provinces, checking the chosen school, and
 * searching students by name and password within the view's school. It then binds one student or
 * an account. Every method shows progress, hands its subscription to the view, and dismisses
 * progress when the flow ends. Both bind methods chain the bind request into a user snapshot fetch
 * and then a school config fetch, and close the page only when the config arrives. Successful
 * binds store the student id and flag in preferences before the follow-up fetches.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.UserTask;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.regions.entity.Province;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.userRegister.entity.BindStudent;
import com.allalix.yxrequest.userRegister.entity.StudentInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

public class BindBySchoolPresenter implements BindBySchoolContract.Presenter {

    BindBySchoolContract.View view;
    private UserTask userTask;
    /**
     * Holds the step given to the latest queryStudents call, starting at STEP_ONE.
     */
    private int currentStep = STEP_ONE;

    public BindBySchoolPresenter(BindBySchoolContract.View view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void loadProvinces() {
        view.showProgress();
        view.addDisposable(userTask.getProvinces()
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<Province>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<Province>> result) {
                        // A failed province load shows nothing and leaves the view as it was.
                        if (result.isSuccess()) {
                            view.showProvinces(result.getData());
                        }
                    }
                }));

    }

    @Override
    public void submitSchool(String schoolId, String districtId) {
        view.showProgress();
        // Same check request as BindCodePresenter.sendBindCode, with null in place of a student
        // number.
        view.addDisposable(userTask.checkStudent(schoolId, districtId, null)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.isSuccess()) {
                            view.onSchoolSubmitted();
                        } else {
                            result.showMessage(view.getContext());
                        }
                    }
                }));

    }

    @Override
    public void queryStudents(int step, String name, String pwd) {
        // The step is stored before the request, so it changes even if the search fails.
        currentStep = step;
        view.showProgress();
        // The school comes from the view at call time, not from the id passed to submitSchool.
        view.addDisposable(userTask.searchStudents(name, pwd, view.getSchoolId())
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<BindStudent>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<BindStudent>> result) {
                        // Branches on the raw code rather than isSuccess. Code 1 opens a dialog
                        // whose single button just closes it, 0 shows the returned list, and any
                        // other code shows the server message.
                        if (result.getCode() == 1) {
                            DialogUtil.buildMessageDialog(view.getContext(), com.allalix.user.R.string.bind_student_not_match_school_content,
                                    view.getContext().getString(com.allalix.user.R.string.bing_student_not_match_school_title))
                                    .setPositiveButton(com.allalix.user.R.string.i_know, null)
                                    .create()
                                    .show();
                        } else if (result.getCode() == 0) {
                            List<BindStudent> data = result.getData();
                            view.showStudents(data);
                        } else {
                            result.showMessage(view.getContext());
                        }

                    }
                }));
    }

    @Override
    public void completeBinding() {
        view.showProgress();
        // Sends no bind request. It only fetches the snapshot and then the config, and closes the
        // page once the config arrives.
        view.addDisposable(userTask.getUserSnapshot()
                .compose(YxSchedulers.applySchedulers())
                .flatMap((Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>) result ->
                        userTask.getSchoolConfig()
                                .compose(YxSchedulers.applySchedulers()))
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<SchoolConfig>>() {
                    @Override
                    public void onResult(YxHttpResult<SchoolConfig> result) {
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void bindStudent(String studentId) {
        view.showProgress();
        view.addDisposable(userTask.bindStudent(studentId)
                .compose(YxSchedulers.applySchedulers())
                .flatMap((Function<YxHttpResult<StudentInfo>, Flowable<YxHttpResult<UserSnapshot>>>) result -> {
                    if (result.isSuccess()) {
                        // The chosen id is saved only when the bind succeeded, before the snapshot
                        // fetch.
                        HfsCommonPref.setStudentId(studentId);
                        // The flag comes from the bind reply's data, whereas bindByAccount always
                        // stores false.
                        HfsCommonPref.setStudentFlag(result.getData().getStudentFlag());
                        return userTask.getUserSnapshot()
                                .compose(YxSchedulers.applySchedulers());
                    } else {
                        result.showMessage(view.getContext());
                    }
                    // A failed bind shows its message and returns an empty flow, so neither
                    // follow-up fetch runs and the page stays open.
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
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void bindByAccount(String name, String pwd) {
        view.showProgress();
        // Sends the name and password with a null bind code: the same request
        // BindCodePresenter.bindWithCode sends with a code.
        view.addDisposable(userTask.bindStudentAccount(name, pwd, null)
                .compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult, Flowable<YxHttpResult<UserSnapshot>>>() {
                    @Override
                    public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult result) throws Exception {
                        if (result.isSuccess()) {
                            // Stores the second argument as the student id, clears the student
                            // flag, then resets the local database session.
                            HfsCommonPref.setStudentId(pwd);
                            HfsCommonPref.setStudentFlag(false);
                            HfsApp.resetDaoSession();
                            return userTask.getUserSnapshot()
                                    .compose(YxSchedulers.applySchedulers());
                        } else {
                            result.showMessage(view.getContext());
                        }
                        // Same empty-flow stop as in bindStudent.
                        return Flowable.empty();
                    }
                })
                .flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
                        // The snapshot result is ignored, and the config is fetched for whatever
                        // snapshot item arrived.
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
}
