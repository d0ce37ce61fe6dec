/*
 * Sends a subscribe or unsubscribe request for one column and shows progress until the request
 * ends. Once the result has passed YxResultChecker, the view is told the new state.
 */
package com.allalix.hfs.column.presenter;

import com.allalix.hfs.column.ColumnTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.YxResultChecker;

public class ColumnSubscribePresenter implements ColumnContract.ColumnSubscribePresenter {

    private ColumnContract.ColumnSubscribeView view;
    private ColumnTask columnTask;

    public ColumnSubscribePresenter(ColumnContract.ColumnSubscribeView view) {
        this.view = view;
        columnTask = new ColumnTask();
    }

    @Override
    public void subscribeColumn(String continumId, final boolean subscribe) {
        view.showProgress();
        view.addDisposable(columnTask.setSubscribeStatus(continumId, subscribe)
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .compose(YxResultChecker.checkResult())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        // Echoes the requested flag rather than reading the result body, so the
                        // view updates to what was asked for.
                        view.onSubscribeChanged(subscribe);
                    }
                }));
    }
}
