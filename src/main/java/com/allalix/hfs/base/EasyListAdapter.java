/*
 * Base RecyclerView adapter that keeps a raw List of items, gets holders from the subclass's
 * createHolder, and binds each row by calling the holder's bind with the item and its position.
 * The list may stay null until addItems or setItems runs; until then the count reads zero.
 */
package com.allalix.hfs.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyListAdapter extends RecyclerView.Adapter<EasyListAdapter.EasyViewHolder> {

    private List items;

    private LayoutInflater layoutInflater;

    public List getItems(){
        return items;
    }

    /**
     * Creates the list on first use and announces only the appended range: with 3 items held and 2
     * added, positions 3 and 4 are reported. A null source changes nothing.
     */
    public final void addItems(List source) {
        if (items == null){
            items = new ArrayList();
        }
        if (source != null) {
            int start = items.size();
            int countInsert = source.size();
            items.addAll(source);
            notifyItemRangeInserted(start, countInsert);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public final void setItems(List items){
        this.items = items;
        notifyDataSetChanged();
    }

    protected Object getItem(int position){
        return position < items.size() ? items.get(position) : null;
    }

    protected int getViewType(Object item, int position) {
        return super.getItemViewType(position);
    }

    protected abstract EasyViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The inflater is built once from the first parent's context and reused. A null holder from
     * createHolder is replaced by one wrapping an empty View, so the RecyclerView always receives
     * a holder.
     */
    @Override
    public final EasyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null){
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        EasyViewHolder easyViewHolder = createHolder(layoutInflater,parent,viewType);
        if(easyViewHolder == null) {
            easyViewHolder = new EasyViewHolder(new View(parent.getContext()));
        }
        return easyViewHolder;
    }

    @Override
    public final void onBindViewHolder(EasyViewHolder holder, int position) {
        // A position past the end binds a null item instead of throwing.
        holder.bind(items == null || position >= items.size() ?null:items.get(position),position);
    }

    public static class EasyViewHolder<T> extends RecyclerView.ViewHolder{

        public EasyViewHolder(View itemView) {
            super(itemView);
        }

        protected void bind(T item, int position){}
    }

}
