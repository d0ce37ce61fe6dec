/*
 * Loads one page of columns for a column type, hands the list to the view, and shows an empty or
 * error state through NoDataView as needed. The caller holds the paging state and passes offset
 * and limit each time; offset 0 marks a first page.
 */
package com.allalix.hfs.column.presenter;

import com.allalix.hfs.column.ColumnTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.nodata.NoDataView;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.column.entity.ColumnDetail;

import java.util.List;

public class ColumnListPresenter implements ColumnContract.ColumnListPresenter {

    private ColumnContract.ColumnListView view;

    private ColumnTask columnTask;

    public ColumnListPresenter(ColumnContract.ColumnListView view) {
        this.view = view;
        columnTask = new ColumnTask();
    }

    @Override
    public void loadColumns(String continumType, int offset, int limit) {
        view.addDisposable(columnTask.getColumnArticles(continumType, offset, limit)
                .doFinally(() -> {
                    // Runs on success or failure alike, so the view's loading flag always says
                    // whether this was a first page.
                    if (offset == 0) {
                        view.setLoading(true);
                    } else {
                        view.setLoading(false);
                    }
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<List<ColumnDetail>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<ColumnDetail>> result) {
                        if (result.isSuccess()) {
                            List<ColumnDetail> data = result.getData();
                            if (null != data) {
                                // An empty first page shows the empty state, yet showColumns still
                                // receives the empty list. An empty later page only passes the
                                // empty list on.
                                if (ListUtils.isEmpty(data) && offset == 0) {
                                    new NoDataView().with(view).showEmpty();
                                }
                                view.showColumns(result.getData());
                            } else {
                                new NoDataView().with(view).showEmpty();
                            }
                        } else {
                            // On a failed result the server message is shown before the error
                            // state.
                            result.showMessage(view.getViewContext());
                            new NoDataView().with(view).showError();
                        }
                    }
                }));
    }
}
