/*
 * Fetches the knowledge points of one book, identified by bookId and cname, and hands them to the
 * view's knowledge callback. Progress is shown for the request and dismissed when the stream ends.
 * The subscription is registered with the view through addDisposable.
 */
package com.allalix.app_tools.error.present;

import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.task.KnowledgeTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.tikuApi.entity.BookKnowledge;

public class KnowledgePointPresenter implements KnowledgeContract.KnowledgePointPresent {

    private KnowledgeContract.KnowledgePointView view;
    private KnowledgeTask task;

    public KnowledgePointPresenter(KnowledgeContract.KnowledgePointView view) {
        this.view = view;
        task = new KnowledgeTask();
    }

    @Override
    public void loadKnowledgePoints(long bookId, String cname) {
        view.showProgress();
        view.addDisposable(task.getBookKnowledge(bookId, cname)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<BookKnowledge>>(){
                    @Override
                    public void onResult(YxHttpResult<BookKnowledge> result) {
                        // Success is judged by haveData(). A result without data goes to the error
                        // callback with its message, and either callback being null drops that
                        // outcome silently.
                        if (result.haveData()){
                            if (view.getKnowledgeCallback() != null) {
                                view.getKnowledgeCallback().invoke(result.getData());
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
