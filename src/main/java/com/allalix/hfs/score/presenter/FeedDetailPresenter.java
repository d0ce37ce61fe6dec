/*
 * Sends praise changes for a feed item and reports each one to the view, pairing each presenter
 * method with one view callback. Both methods follow the same steps: show progress, build the
 * request from FeedTask, hide progress when the stream ends, pass the result through
 * YxResultChecker, and on a result echo the requested flag back. Each subscription goes to the
 * view's addDisposable.
 */
package com.allalix.hfs.score.presenter;

import com.allalix.hfs.score.FeedTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.YxResultChecker;

import io.reactivex.functions.Action;

public class FeedDetailPresenter implements FeedDetailContract.Presenter {
    FeedDetailContract.View view;

    FeedTask feedTask;

    public FeedDetailPresenter(FeedDetailContract.View view) {
        this.view = view;
        feedTask = new FeedTask();
    }

    @Override
    public void praise(String id, boolean praise) {
        // Progress is shown before the request; the Action passed to doFinally() hides it again.
        view.showProgress();
        view.addDisposable(feedTask.updateFavorite(id,praise)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissProgress();
                    }
                })
                .compose(YxResultChecker.check())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult t) {
                        // Passes back the flag that was requested, not a value read from the
                        // response.
                        view.showPraised(praise);
                    }
                }));
    }

    @Override
    public void cancelPraise(String id, boolean praise) {
        view.showProgress();
        // Uses updateLike instead of updateFavorite, and on success calls showCancelPraised
        // instead of showPraised.
        view.addDisposable(feedTask.updateLike(id,praise)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissProgress();
                    }
                })
                .compose(YxResultChecker.check())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult t) {
                        view.showCancelPraised(praise);
                    }
                }));
    }

}
