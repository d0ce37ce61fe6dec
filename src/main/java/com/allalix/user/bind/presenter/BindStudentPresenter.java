/*
 * Binds a student to the current account by three routes: matching by name and id then binding a
 * chosen match, binding by account and password, or binding by a code. The account and match
 * routes chain requests with flatMap: after a successful bind they post BindSuccEvent, fetch the
 * user snapshot, then the school config, and call finishPage only when the config result arrives.
 * A failed bind shows its message and returns an empty Flowable, so nothing downstream runs and
 * the page stays open. finishBinding runs only the snapshot and config refresh, and every request
 * is registered with the view's disposables.
 */
package com.allalix.user.bind.presenter;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.event.BindSuccEvent;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.R;
import com.allalix.user.UserTask;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class BindStudentPresenter implements BindStudentContract.Presenter {

    /**
     * Minimum spacing, in milliseconds, between two match requests that are actually sent.
     */
    private static final int MATCH_INTERVAL_MS = 1000;

    BindStudentContract.View view;

    /**
     * Time of the last match request sent; starting at 0 lets the first tap through, since current
     * epoch time is far beyond the interval.
     */
    private long lastMatchTime = 0;
    private UserTask userTask;
    /**
     * Starts at the value of MODE_ONE and is overwritten by every matchStudent call.
     */
    private int bindType = 1;

    public BindStudentPresenter(BindStudentContract.View view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void matchStudent(int type, String name, String studentId) {
        bindType = type;
        UmengEvent.onEvent(view.getContext(), "uc_bdxs_Bbdxs");

        // Ignore repeated requests within the interval
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater than: with the last request at 10000 ms, a tap at 11000 ms is dropped
        // and one at 11001 ms is sent. The progress dialog is shown only for a request that is
        // sent, since only its answer dismisses it.
        if (currentTime - lastMatchTime > MATCH_INTERVAL_MS) {
            lastMatchTime = currentTime;
            view.showProgressDialog(view.getContext().getString(R.string.progressloading));

            queryMatchStudent(name, studentId);
        }
    }

    /**
     * There is no doFinally here, so each branch of onResult dismisses the progress dialog opened
     * by matchStudent itself. Code 1 shows the fixed not-matched dialog, code 0 passes the matched
     * students on, and any other code shows the server message.
     */
    private void queryMatchStudent(String name, final String studentId) {
        view.addDisposable(userTask.matchStudent(name, studentId)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<MatchStudentInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<MatchStudentInfo> result) {
                        if (result.getCode() == 1) {
                            view.dismissProgress();
                            DialogUtil.createDialog(view.getContext(),
                                    R.string.bind_student_not_match_content,
                                    view.getContext().getString(R.string.bind_student_not_match_title))
                                    .setButton(R.string.i_know, null)
                                    .create()
                                    .show();

                        } else if (result.getCode() == 0) {
                            MatchStudentInfo mMatchedInfo = result.getData();
                            view.dismissProgress();
                            view.showMatchedStudents(mMatchedInfo.getStudents(), studentId);
                        } else {
                            view.dismissProgress();
                            result.showMessage(view.getContext());
                        }
                    }
                }));
    }

    @Override
    public void bindStudentAccount(final String account, final String password) {
        view.showProgress();
        view.addDisposable(userTask.bindStudentAccount(account, password, null)
                .compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult, Flowable<YxHttpResult<UserSnapshot>>>() {
                    @Override
                    public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult result) throws Exception {
                        if (result.isSuccess()) {
                            // The password argument is what gets saved as the student id. These
                            // writes, the data-synced reset and the DAO session reset all happen
                            // before the snapshot is requested.
                            HfsCommonPref.setStudentId(password);
                            HfsCommonPref.setDataSynced(false);
                            HfsApp.resetDaoSession();
                            EventBus.getDefault().post(new BindSuccEvent());
                            return userTask.getUserSnapshot().compose(YxSchedulers.applySchedulers());
                        } else {
                            result.showMessage(view.getContext());
                        }
                        // An empty Flowable completes with no item, so the config request and
                        // onResult are skipped; doFinally still dismisses progress and finishPage
                        // is not called.
                        return Flowable.empty();
                    }
                }).flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
                        // The snapshot result is not inspected; the config is requested for any
                        // snapshot result that arrives.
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
                        // The config content is not read; receiving a result at all is what closes
                        // the page.
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void finishBinding() {
        view.showProgress();
        view.addDisposable(userTask.getUserSnapshot()
                .compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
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
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void bindMatchedStudent(MatchStudentInfo.StudentsBean matchedStudent, String mPassword) {
        view.addDisposable(userTask.bindMatchedStudent(matchedStudent.getStudentName(), matchedStudent.getStudentId(), mPassword, null)
                .compose(YxSchedulers.applySchedulers())
                .flatMap(new Function<YxHttpResult<MatchStudentInfo>, Flowable<YxHttpResult<UserSnapshot>>>() {
                    @Override
                    public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult<MatchStudentInfo> result) throws Exception {
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new BindSuccEvent());
                            return userTask.getUserSnapshot().compose(YxSchedulers.applySchedulers());
                        } else {
                            result.showMessage(view.getContext());
                        }
                        return Flowable.empty();
                    }
                }).flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                    @Override
                    public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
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
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void onTipClicked() {
        view.showTip();
    }

    @Override
    public void bindStudentByCode(String code, String idType) {
        view.showProgress();
        view.addDisposable(userTask.bindStudentByCode(code, idType, null)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissProgress();
                    }
                })
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.isSuccess()) {
                            view.onBindSuccess();
                        } else {
                            result.showMessage(view.getContext());
                        }
                    }
                }));
    }
}
