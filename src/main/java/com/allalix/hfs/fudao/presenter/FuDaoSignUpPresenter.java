/*
 * Turns sign-up form input into network calls on a FuDaoTask and reports the outcome through the
 * view. signUp builds a request from the form fields plus the stored school name and submits it.
 * On success it chains into loadPopContent. loadFollowerPhone and loadPopContent also store what
 * they receive in HfsCommonPref. Every subscription is handed to view.addDisposable, so the view
 * owns its lifetime; the view itself is fixed at construction.
 */
package com.allalix.hfs.fudao.presenter;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.fudao.FuDaoActivityId;
import com.allalix.hfs.fudao.FuDaoTask;
import com.allalix.hfs.fudao.contract.FuDaoSignUpContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.activities.entity.FollowerPhone;
import com.allalix.yxrequest.activities.entity.PopContentEntity;
import com.allalix.yxrequest.activities.request.FuDaoDataReq;

public class FuDaoSignUpPresenter implements FuDaoSignUpContract.FuDaoSignUpBasePresenter{

    /**
     * Only signUp checks this for null, so loadFollowerPhone and loadPopContent need a non-null
     * view.
     */
    private FuDaoSignUpContract.FuDaoSignUpView view;
    private FuDaoTask task;

    public FuDaoSignUpPresenter(FuDaoSignUpContract.FuDaoSignUpView view) {
        this.view = view;
        task = new FuDaoTask();
    }

    /**
     * Copies the form fields into the payload unchanged and adds the school name read from
     * preferences; the diversion type comes from the activity id's entrance.
     */
    private FuDaoDataReq buildSignUpRequest(String studentName, String grade, String phone, String subject, FuDaoActivityId activityId, String examId) {
        FuDaoDataReq.Data data = new FuDaoDataReq.Data();
        data.setStudentName(studentName);
        data.setGrade(grade);
        data.setPhone(phone);
        data.setSubject(subject);
        data.setExamId(examId);
        data.setSchoolName(HfsCommonPref.getSchoolName());

        // Example: if getActivityId() returns "abc", the request carries "abc_stu" on a student
        // client and "abc_par" on any other.
        FuDaoDataReq fuDaoDataReq = new FuDaoDataReq();
        fuDaoDataReq.setData(data);
        // the activity id is suffixed by the client type (student or parent)
        fuDaoDataReq.setActivity(HfsApp.getInstance().isStudentClient() ?
                activityId.getActivityId() + "_stu" : activityId.getActivityId() + "_par");
        fuDaoDataReq.setPartner("aifudao");
        fuDaoDataReq.setDiversionType(activityId.getEntrance());
        return fuDaoDataReq;
    }
    @Override
    public void signUp(String studentName, String grade, String phone, String subject, FuDaoActivityId activityId, String examId) {
        // Without a view, nothing is shown and no request is sent.
        if (view == null) return;
        view.showProgress();
        view.addDisposable(task.submitFuDaoData(buildSignUpRequest(studentName, grade, phone, subject, activityId, examId))
        .doFinally(() -> {
            view.dismissProgress();
        })
        .subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult yxHttpResult) {
                // A null result reaches the view only as hidden progress. On success
                // showSignUpResult is skipped and the activity id goes on to loadPopContent, so
                // the view learns of success only through showPopContent.
                if (yxHttpResult != null) {
                    if (yxHttpResult.isSuccess()) {
                        loadPopContent(activityId);
                    } else {
                        view.dismissProgress();
                        view.showSignUpResult(yxHttpResult, activityId);
                    }
                }
            }
        }));
    }

    @Override
    public void loadFollowerPhone() {
        view.addDisposable(task.getFollowerPhone()
        .subscribeWith(new YxSubscriber<YxHttpResult<FollowerPhone>>() {
            @Override
            public void onResult(YxHttpResult<FollowerPhone> yxHttpResult) {
                // Stores the payload as delivered, with no check on the result or its data.
                HfsCommonPref.saveFollowerPhone(yxHttpResult.getData());
            }
        }));
    }

    /**
     * Called by signUp after a successful submission; the activity id is passed through so the
     * view can tie the content to it.
     */
    public void loadPopContent(FuDaoActivityId activityId) {
        view.addDisposable(task.getPopContent()
        .subscribeWith(new YxSubscriber<YxHttpResult<PopContentEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
                view.showPopContent(null, activityId);
            }

            @Override
            public void onResult(YxHttpResult<PopContentEntity> yxHttpResult) {
                view.dismissProgress();
                // The content is cached in preferences before the view receives it.
                HfsCommonPref.savePopContent(yxHttpResult.getData());
                view.showPopContent(yxHttpResult.getData(), activityId);
            }
        }));
    }
}
