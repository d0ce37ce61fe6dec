/*
 * Base holder for MultiTypeAdapter rows that keeps the helper it was built with and, once set, its
 * adapter; subclasses fill the row in bind.
 */
package com.allalix.hfs.base.mutiAdapter;

import android.view.View;

import android.support.v7.widget.RecyclerView;

public abstract class MultiViewHolder<T> extends RecyclerView.ViewHolder {

    private MultiTypeHelper helper;
    /**
     * Stays null until setAdapter is called.
     */
    private MultiTypeAdapter adapter;

    public MultiViewHolder(View itemView, MultiTypeHelper helper) {
        super(itemView);
        this.helper = helper;
    }

    MultiTypeHelper getHelper() {
        return helper;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public abstract void bind(T data);
}
