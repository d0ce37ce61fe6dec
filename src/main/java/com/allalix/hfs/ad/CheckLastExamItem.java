/*
 * Decides, as one step of a check chain, whether to show the exam-release popup for the latest
 * exam. check fetches the latest exam overview from the server; on code 0 it stores it in lastExam
 * and runs checkLastExam, and any other code lets the chain proceed. The popup is shown when the
 * exam differs from the locally stored overview, or when it matches but the stored exam date is
 * empty or differs from today's server date. showExamPop saves the exam as the stored overview
 * before showing it, and the reply proceeds either directly or once the popup reports a result.
 */
package com.allalix.hfs.ad;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.ad.examRelease.ExamReleasePop;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.check.CheckItem;
import com.allalix.hfs.check.CheckReply;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.YxServerAPI;
import com.allalix.yxrequest.students.entity.RecentlyExamOverview;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class CheckLastExamItem implements CheckItem {

    /**
     * Held weakly so a pending request does not keep a finished activity alive; every use reads
     * get() again.
     */
    private WeakReference<BaseActivity> activityRef;
    private RecentlyExamOverview lastExam;
    private ExamReleasePop examPop;

    public CheckLastExamItem(BaseActivity context) {
        activityRef = new WeakReference<>(context);
    }

    private void checkLastExam(CheckReply reply) {
        if (lastExam == null
                ||  !HfsCommonPref.getSwitchConfig().isScore(lastExam.getExamId())) {
            reply.proceed();
            return;
        }
        RecentlyExamOverview overview = HfsCommonPref.getLastExamOverview();
        if (overview == null) {
            showExamPop(reply);
            return;
        }

        if (!TextUtils.equals(overview.getExamId(), lastExam.getExamId())) {
            // 有新的考试成绩
            showExamPop(reply);
        } else {
            String localTime = HfsCommonPref.getLastExamDate();
            if (!TextUtils.isEmpty(localTime)) {
                // Both sides are strings from the same formatting path, and the server clock is
                // used rather than the device clock.
                String currentTime = DateUtils.formatDate(YxServerAPI.getServerTime());
                if (TextUtils.equals(currentTime, localTime)) { // 不弹更新成绩的对话框
                    reply.proceed();
                } else {
                    showExamPop(reply); // 弹更新成绩的对话框
                }
            } else {
                showExamPop(reply);
            }
        }
    }

    private synchronized void showExamPop(CheckReply reply) {
        if (lastExam == null) {
            reply.proceed();
            return;
        }
        // Saving first makes the next check see this exam id as already stored, so from then on
        // only the date comparison can bring the popup back.
        HfsCommonPref.saveLastExamOverview(lastExam);
        if (activityRef.get() != null) {
            ViewGroup rootView = (ViewGroup) activityRef.get().getWindow().getDecorView();
            examPop = new ExamReleasePop(lastExam, activityRef.get());
            // In this path the reply proceeds only from this callback, after the popup returns its
            // result.
            examPop.show(rootView, result -> {
                lastExam.setStudentId(HfsCommonPref.getStudentId());
                reply.setResult(result);
                reply.proceed();
            });
        }
    }


    @Override
    public void cancel() {
        dismissPop();
    }

    @Override
    public void check(@NotNull CheckReply reply) {
        // Returns without calling proceed when the activity is gone.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        YxSubscriber<YxHttpResult<RecentlyExamOverview>> subscriber =
                new ExamReleaseTask()
                        .fetchFromServer()
                        .subscribeWith(new YxSubscriber<YxHttpResult<RecentlyExamOverview>>() {
                            @Override
                            public void onResult(YxHttpResult<RecentlyExamOverview> resultResult) {
                                if (resultResult.getCode() == 0) {
                                    lastExam = resultResult.getData();
                                    checkLastExam(reply);
                                } else {
                                    reply.proceed();
                                }
                            }
                        });
        // The activity takes ownership of the subscription through its disposables.
        activityRef.get().addDisposable(subscriber);
    }

    public void dismissPop() {
        if (examPop != null) {
            examPop.dismiss();
        }
    }
}
