/*
 * Fetches the list of column types and turns it into tab names and ids for the view, with progress
 * shown for the life of the request. Results pass through YxResultChecker before they reach
 * onResult.
 */
package com.allalix.hfs.column.presenter;

import com.allalix.hfs.column.ColumnTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.column.entity.ColumnType;

import java.util.ArrayList;
import java.util.List;

public class ColumnTabsPresenter implements ColumnContract.ColumnTabsPresenter {
    private ColumnContract.ColumnTabsView view;
    private ColumnTask columnTask;

    public ColumnTabsPresenter(ColumnContract.ColumnTabsView view) {
        this.view = view;
        columnTask = new ColumnTask();
    }

    @Override
    public void loadTabs() {
        view.showProgress();
        view.addDisposable(columnTask.getColumnTypes()
                .doFinally(() -> {
                    view.dismissProgress();
                }).compose(YxResultChecker.<YxHttpResult<List<ColumnType>>>checkResult())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<ColumnType>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<ColumnType>> result) {
                        // Two parallel lists are filled in one loop, so a tab's name and id share
                        // the same index. For types A and B, tabNames holds A's name then B's, and
                        // tabIds holds A's id then B's.
                        List<String> tabNames = new ArrayList<String>();
                        List<String> tabIds = new ArrayList<String>();
                        for (ColumnType columnType : result.getData()) {
                            tabNames.add(columnType.getName());
                            tabIds.add(columnType.getId());
                        }
                        view.showTabs(tabNames, tabIds);
                    }
                }));
    }
}
