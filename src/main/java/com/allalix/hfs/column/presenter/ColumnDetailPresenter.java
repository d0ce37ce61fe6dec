/*
 * Loads one column's detail page by page and keeps the paging position itself. Each call shows
 * progress and requests from the current offset. A result with data is shown; if its article list
 * is empty the empty-articles state follows. Otherwise the offset moves forward by limit, unless
 * finished has been set.
 */
package com.allalix.hfs.column.presenter;

import com.allalix.hfs.column.ColumnTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.column.entity.ColumnDetail;

public class ColumnDetailPresenter implements ColumnContract.ColumnDetailPresenter {

    private ColumnContract.ColumnDetailView view;
    /**
     * Next offset to request. It starts at 0 and only grows, by limit for each non-empty page.
     */
    private int offset = 0;
    private ColumnTask columnTask;
    /**
     * When true, pages are still shown but the offset stops advancing, so the same offset is
     * requested again.
     */
    private boolean finished = false;

    public ColumnDetailPresenter(ColumnContract.ColumnDetailView view) {
        this.view = view;
        columnTask = new ColumnTask();
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void loadColumnDetail(final String continumId, int offset, final int limit) {
        view.showProgress();
        // Passes this.offset, not the parameter. With limit 10, two non-empty pages take the
        // offset from 0 to 20.
        view.addDisposable(columnTask.getColumnDetail(continumId, this.offset, limit)
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .compose(YxResultChecker.<YxHttpResult<ColumnDetail>>checkResult())
                .subscribeWith(new YxSubscriber<YxHttpResult<ColumnDetail>>() {
                    @Override
                    public void onResult(YxHttpResult<ColumnDetail> result) {
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                view.showDetail(result.getData());
                                if (ListUtils.isEmpty(result.getData().getArticleList())) {
                                    view.showEmptyArticles();
                                } else {
                                    if (!finished) {
                                        ColumnDetailPresenter.this.offset += limit;
                                    }
                                }
                            } else {
                                view.showNoData();
                            }
                        }
                    }
                }));
    }
}
