/*
 * Lists the columns of one category in a paged RecyclerView with pull-to-refresh and load-more,
 * and lets each row be subscribed or unsubscribed. newInstance stores the name and id as
 * arguments. onViewCreated reads the id, creates the list and subscribe presenters, and loads a
 * first page of ten from offset zero. Results come back through showColumns, which appends a page,
 * or replaces the data after a pull-to-refresh. For subscribing, onSubscribeClick records the row
 * in position before calling the presenter, and onSubscribeChanged later updates that same row.
 */
package com.allalix.hfs.column;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.column.adapter.ColumnAdapter;
import com.allalix.hfs.column.presenter.ColumnContract;
import com.allalix.hfs.column.presenter.ColumnListPresenter;
import com.allalix.hfs.column.presenter.ColumnSubscribePresenter;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.column.entity.ColumnDetail;

import java.util.List;

public class ColumnFragment extends BaseFragment implements ColumnContract.ColumnListView, ColumnContract.ColumnSubscribeView
        , ColumnAdapter.OnSubscribeClickListener {

    @BindView(R.id.rv_column)
    RecyclerView mRvColumn;
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ColumnAdapter adapter;

    private String columnId;

    private ColumnListPresenter listPresenter;
    private ColumnSubscribePresenter subscribePresenter;

    private List<ColumnDetail> columns;

    /**
     * Set only by onRefresh and cleared in showColumns; it tells showColumns to replace the data
     * rather than append.
     */
    private boolean refreshing;

    /**
     * Only one pending row is tracked, so a later click overwrites it.
     */
    private int position = 0;

    public static ColumnFragment newInstance(String columnName, String columnId) {
        ColumnFragment fragment = new ColumnFragment();
        Bundle arguments = new Bundle();
        arguments.putString("columnName", columnName);
        arguments.putString("columnId", columnId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupList() {
        adapter = new ColumnAdapter(getContext(), true);
        adapter.setSubscribeClickListener(this);
        mRvColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvColumn.setAdapter(adapter);
        listPresenter.loadColumns(columnId, 0, 10);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page's offset is the number of rows already shown: with 20 rows the
                // request is loadColumns(columnId, 20, 10). With no rows, load-more is switched
                // off instead.
                int itemCount = adapter.getItemCount();
                if (itemCount > 0) {
                    listPresenter.loadColumns(columnId, itemCount, 10);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag makes showColumns swap in the fresh first page instead of appending it
                // after the old rows.
                refreshing = true;
                listPresenter.loadColumns(columnId, 0, 10);
            }
        });
    }

    /**
     * Relies on the position set by onSubscribeClick. The status becomes 1 when isSubscribe is
     * true and 2 otherwise, and only that row is redrawn.
     */
    @Override
    public void onSubscribeChanged(boolean isSubscribe) {
        //订阅和取消后的in回调
        adapter.getData().get(position).setSubscribeStatus(isSubscribe ? 1 : 2); //更改包内保存状态
        adapter.notifyItemChanged(position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_column, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is the one created in onCreateView, so this assumes the view was created.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        columnId = getArguments().getString("columnId");
        subscribePresenter = new ColumnSubscribePresenter(this);
        listPresenter = new ColumnListPresenter(this);

        setupList();
    }

    @Override
    public void showColumns(List<ColumnDetail> columns) {
        hideLoading();
        this.columns = columns;
        // An empty page ends paging. The toast appears only when earlier rows exist, so an empty
        // first load stays silent.
        if (ListUtils.isEmpty(this.columns)) {
            if (adapter.getItemCount() != 0) {
                ToastUtils.show(getContext(), "没有了");
            }
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // The first load arrives with refreshing false, so it is appended to the empty adapter.
        if (refreshing) {
            adapter.setData(columns);
            refreshing = false;
        } else {
            adapter.addData(columns);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // true ends the refresh animation; false ends the load-more one.
        if (loading) {
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSubscribeClick(String columnId, int position, boolean isUnSub) {
        this.position = position;
        subscribePresenter.subscribeColumn(columnId, isUnSub);
    }
}
