/*
 * Loads the question filters of a period through KnowledgeTask and reports them to a
 * QuesFiltersView. The request runs with progress shown, and doFinally hides the progress on every
 * outcome. Results go to the view's success or error callback, and either one may be absent.
 */
package com.allalix.app_tools.error.present;

import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.task.KnowledgeTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;

import java.util.List;

/**
 * Loads the question filters (subjects, question types, sources) of a period.
 */
public class QuesFilterPresenter {

    private KnowledgeContract.QuesFiltersView view;
    private KnowledgeTask task;

    public QuesFilterPresenter(KnowledgeContract.QuesFiltersView view) {
        this.view = view;
        // Each presenter owns its own task.
        task = new KnowledgeTask();
    }

    /**
     * @param period     period of the filters, "" for all periods
     * @param showDialog handed on to the view's success callback
     */
    public void getQuesFilters(String period, final boolean showDialog) {
        view.showProgress();
        // The subscription is registered with the view, so it can be disposed together with the
        // view.
        view.addDisposable(task.getExamFilters(period)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<ExamQuestionFilter>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<ExamQuestionFilter>> result) {
                        // Only a result that has data counts as success; anything else goes to the
                        // error callback with the server message.
                        if (result.haveData()) {
                            // The getter is called twice, so it should return the same function
                            // both times.
                            if (view.getSuccessCallback() != null) {
                                view.getSuccessCallback().invoke(result.getData(), showDialog);
                            }
                        } else {
                            if (view.getErrorCallback() != null) {
                                view.getErrorCallback().invoke(result.getMsg());
                            }
                        }
                    }
                }));
    }
}
