/*
 * Drives operations on wrong questions: loading one by qid, saving a new or edited one, loading
 * remaining rights, deleting one and marking one. Every operation shows progress, registers its
 * subscription through addDisposable and dismisses progress in doFinally. It then reports the
 * outcome through a dedicated view method or, for marking, a caller-supplied callback. Only
 * loadWrongQues judges success by haveData(); the others check for a code of 0.
 */
package com.allalix.app_tools.error.present;

import android.text.TextUtils;

import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.task.KnowledgeTask;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.apptools.QuesMarkReq;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WrongQuesPresenter implements KnowledgeContract.WrongQuesPresent {

    private KnowledgeContract.WrongQuesView view;
    private KnowledgeTask task;


    public WrongQuesPresenter(KnowledgeContract.WrongQuesView view) {
        this.view = view;
        task = new KnowledgeTask();
    }

    @Override
    public void loadWrongQues(String qid) {
        view.showProgress();
        view.addDisposable(task.getWrongQuesDetail(qid)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<WrongQues>>(){
                    @Override
                    public void onResult(YxHttpResult<WrongQues> result) {
                        // A result without data ends in onWrongQuesLoadFailed, which receives no
                        // message or reason.
                        if (result.haveData()){
                            view.onWrongQuesLoaded(result.getData());
                        } else {
                            view.onWrongQuesLoadFailed();
                        }
                    }
                }));
    }

    @Override
    public void addWrongQues(final WrongQues wrongQues) {
        view.showProgress();
        view.addDisposable(task.submitWrongQues(wrongQues)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<String>>(){
                    @Override
                    public void onResult(YxHttpResult<String> result) {
                        // On code 0, the string data returned is handed to onWrongQuesAdded. A
                        // non-zero code makes no view call here, leaving only the progress
                        // dismissal.
                        if (result.getCode() == 0){
                            // a question without qid is newly added
                            if (wrongQues != null && TextUtils.isEmpty(wrongQues.getQid())) {
                                // The Umeng event is logged with the view's context before the
                                // view is told of the result, and only for an add, not an edit.
                                UmengEvent.onEvent(view.getViewContext(), "ctgj_ctsz_Bjrctb");
                            }
                            view.onWrongQuesAdded(result.getData());
                        }
                    }
                }));
    }

    @Override
    public void loadRemainRight() {
        view.showProgress();
        view.addDisposable(task.getRemainRight()
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<RemainRightResult>>(){
                    @Override
                    public void onResult(YxHttpResult<RemainRightResult> result) {
                        if (result.getCode() == 0){
                            view.onRemainRightLoaded(result.getData());
                        } else {
                            view.onRemainRightFailed();
                        }
                    }
                }));
    }

    @Override
    public void deleteWrongQues(final String id){
        view.showProgress();
        view.addDisposable(task.deleteWrongQues(id)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>(){
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.getCode() == 0){
                            view.onWrongQuesDeleted(id);
                        } else {
                            view.onDeleteFailed(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void markQues(final QuesMarkReq req, final Function1<String, Unit> callback) {
        view.showProgress();
        view.addDisposable(task.markQuestion(req)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>(){
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.getCode() == 0){
                            if (callback != null) {
                                callback.invoke(req.getId());
                            }
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                }));
    }
}
