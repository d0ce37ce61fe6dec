/*
 * Loads an exam question book configuration through KnowledgeTask, either for a given api and
 * subject or the default one. Each load shows progress, registers its subscription with the view
 * via addDisposable, and dismisses progress when the stream ends. Data goes to the view's
 * book-config callback, and a result without data sends its message to the error callback.
 */
package com.allalix.app_tools.error.present;

import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.task.KnowledgeTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

public class BookConfigPresenter implements KnowledgeContract.BookConfigPresent {

    private KnowledgeContract.BookConfigView view;
    private KnowledgeTask task;

    /**
     * The task is created here rather than passed in, so each presenter owns its own
     * KnowledgeTask.
     */
    public BookConfigPresenter(KnowledgeContract.BookConfigView view) {
        this.view = view;
        task = new KnowledgeTask();
    }

    @Override
    public void loadBookConfig(String api, String subject) {
        view.showProgress();
        view.addDisposable(task.getExamQuestionBookConfig(api, subject)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<ExamQuestionBookConfig>>(){
                    @Override
                    public void onResult(YxHttpResult<ExamQuestionBookConfig> result) {
                        if (result.haveData()){
                            // Both callbacks are nullable. When one is unset, the matching result
                            // or message is dropped without notice.
                            if (view.getBookConfigCallback() != null) {
                                view.getBookConfigCallback().invoke(result.getData());
                            }
                        } else {
                            if (view.getErrorCallback() != null) {
                                view.getErrorCallback().invoke(result.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadDefaultBookConfig() {
        view.showProgress();
        view.addDisposable(task.getExamBookConfig()
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<ExamQuestionBookConfig>>(){
                    @Override
                    public void onResult(YxHttpResult<ExamQuestionBookConfig> result) {
                        if (result.haveData()){
                            if (view.getBookConfigCallback() != null) {
                                view.getBookConfigCallback().invoke(result.getData());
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
