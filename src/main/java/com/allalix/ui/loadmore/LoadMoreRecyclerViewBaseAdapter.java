/*
 * Adapts a list of items for a RecyclerView and adds one footer row after them while the load
 * state is loading. Row count, view type and binding follow one rule: positions below data.size()
 * are items, and position data.size() is the footer, present only when not idle. setLoadState
 * notifies the footer's insertion or removal and appendData notifies the inserted range, so the
 * view's count matches getItemCount. Subclasses create and bind both row kinds.
 */
package com.allalix.ui.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 使用介绍:
 * 1.首次加载数据的时候，调用 setData() 方法，设置好所有数据；
 * 2.加载数据中，调用 setLoadState(STATE_LOADING) 方法，设置状态为正在加载中，显示正在加载的底部 Footer；
 * => 数据保持不变
 * 3.收到后台数据后，调用 appendData(list) 方法，追加后调用 setLoadState(STATE_IDLE) 方法重置加载状态
 * => 移除底部 Footer，保留原来数据并追加数据。
 */

public abstract class LoadMoreRecyclerViewBaseAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private static final int TYPE_ITEM = 1112;
    private static final int TYPE_FOOTER = 1113;

    // 加载中...
    public static final int STATE_LOADING = 1002;
    // 空闲状态
    public static final int STATE_IDLE = 1003;

    /**
     * Held by reference, so appendData adds into the same list object that was given to setData.
     */
    protected List<T> data;

    protected Context context;
    private int loadState;

    public LoadMoreRecyclerViewBaseAdapter(Context context) {
        this.context = context;
        loadState = STATE_IDLE;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void appendData(List<T> list) {
        if (list == null || list.size() == 0) {
            Toast.makeText(context, "没有加载到更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // New items are added only to a list that already has items; a null or empty list
            // stays unchanged.
            if (data != null && data.size() != 0) {
                // Example: with 5 items, appending 3 notifies positions 5 to 7, and a footer at 5
                // moves to 8, still right after the data.
                int insertStart = data.size();
                data.addAll(list);
                notifyItemRangeInserted(insertStart, list.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data == null || data.size() == 0)
            return 0;
        else {
            // Example: 5 items while loading give 6 rows, the last being the footer.
            if (loadState == STATE_IDLE)
                return data.size();
            else
                return data.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (loadState == STATE_IDLE)
            return TYPE_ITEM;

        if (position == data.size()) {
            return TYPE_FOOTER;
        } else return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (data == null || data.size() == 0)
            return;

        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_ITEM:
                T item = null;
                if (loadState == STATE_IDLE)
                    item = data.get(position);
                else if (loadState == STATE_LOADING)
                    item = data.get(position);
                bindItemViewHolder(holder, item, position);
                break;
            case TYPE_FOOTER:
                bindFooterViewHolder(holder);
                break;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM:
                return createItemViewHolder(LayoutInflater.from(context), parent);
            case TYPE_FOOTER:
                return createFooterViewHolder(LayoutInflater.from(context), parent);
            default:
                // getItemViewType produces only the two types handled above.
                return null;
        }
    }

    protected abstract VH createFooterViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindFooterViewHolder(VH holder);

    protected abstract void bindItemViewHolder(VH holder, T item, int position);

    protected abstract VH createItemViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void setLoadState(int loadState) {

        // With no data the state is forced to idle and nothing is notified, so a footer never
        // appears under an empty list.
        if (data == null || data.size() == 0) {
            this.loadState = STATE_IDLE;
            return;
        }

        // 更新 Footer
        if (this.loadState != STATE_IDLE && this.loadState == STATE_LOADING) {
            // 先移除原来 Footer
            notifyItemRemoved(data.size());
        }

        // The old footer is removed before the state changes and the new one is inserted after, so
        // loading to loading removes and reinserts it, while idle to loading or back notifies one
        // insertion or removal at data.size().
        this.loadState = loadState;

        if (this.loadState != STATE_IDLE && this.loadState == STATE_LOADING) {
            // 插入新的 Footer
            notifyItemInserted(data.size());
        }
    }

    public int getLoadState() {
        return loadState;
    }
}
