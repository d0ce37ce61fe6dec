/*
 * Keeps the adapter's item list and tells RecyclerView what changed: setData and clear redraw
 * every row, while addData announces only the appended range. Every change also refreshes the
 * optional empty view, so that view is visible exactly while the list has no items. Row clicks
 * reach the listener only for subclasses that call super.onBindViewHolder.
 */
package com.allalix.hfs.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; the base binding forwards row clicks to the
 * item click listener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<T> data) {
        // A null list becomes a new empty one, so later size and addAll calls need no null check.
        // A non-null list is stored as given, so the caller's list and the adapter see each
        // other's changes.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
        showEmptyView();
    }

    public void addData(List<T> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        // The old size is read before appending. With 3 rows and 2 new ones, positions 3 and 4 are
        // announced as inserted.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
        showEmptyView();
    }

    public List<T> getData() {
        return data;
    }

    /** Same as setData (callers use both names). */
    public void setDataList(List<T> data) {
        setData(data);
    }

    /** View shown while the list is empty; setData, addData and clear keep it in step. */
    protected View emptyView;

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        showEmptyView();
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public T getItem(int position) {
        // Any position outside the list, such as -1 from a holder no longer in the adapter, gives
        // null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
        showEmptyView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (listener != null) {
            // The position is read when the click happens, not at bind time, so a row moved by
            // later inserts reports where it is now.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
