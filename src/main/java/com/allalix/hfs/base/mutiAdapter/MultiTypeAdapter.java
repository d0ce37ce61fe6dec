/*
 * Adapter for rows of several view types, each built by a MultiTypeHelper stored under an integer
 * view-type code. onCreateViewHolder gets the helper registered for the code that the subclass's
 * getViewType returns and lets it build the holder. Each helper key also stands for one row:
 * indexOfType takes a type's place in the map's key order as its adapter position, and
 * removeHelper, insertHelper and notifyTypeChanged use that position to notify the RecyclerView.
 */
package com.allalix.hfs.base.mutiAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class MultiTypeAdapter<T> extends BaseRecyclerAdapter<T, MultiViewHolder> {
    /**
     * Keyed by FeedCustomType codes; its key order gives row positions, and insertHelper may swap
     * it for a LinkedHashMap so that order then follows insertion.
     */
    HashMap<Integer, MultiTypeHelper> helpers = new HashMap<>();
    protected OnMultiTypeAdapterListener listener;

    public void setListener(OnMultiTypeAdapterListener listener) {
        this.listener = listener;
    }

    public MultiTypeAdapter(Context context) {
        super(context);
    }

    public void notifyTypeChanged(FeedCustomType type) {
        int index = indexOfType(type);
        // indexOfType returns -1 when the code is not a key, so an unknown type triggers no
        // refresh.
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public MultiTypeHelper getHelper(int viewType) {
        return helpers.get(viewType);
    }

    public HashMap<Integer, MultiTypeHelper> getHelpers() {
        return helpers == null ? new HashMap<>() : helpers;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Adds or replaces the helper for viewType without notifying the RecyclerView.
     */
    public <H> void putHelper(int viewType, MultiTypeHelper helper) {
        helpers.put(viewType, helper);
    }

    public void removeHelper(FeedCustomType type) {
        // The lookup runs before the helper is removed, so it sees the type's place in the full key set.
        int index = indexOfType(type);
        MultiTypeHelper remove = helpers.remove(type.getCode());
        // With no helper under the code, index is -1 and no removal is notified.
        if (remove != null) {
            notifyItemRemoved(index);
        }
    }

    @Override
    public MultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type must already have a helper from putHelper or insertHelper, since getHelper
        // returns null for an unknown code.
        return getHelper(viewType).createViewHolder(context, parent);
    }

    public abstract int getViewType(int position);

    public int indexOfType(FeedCustomType type){
        // Copies the key set into a list so indexOf can give the key's position, or -1 when
        // absent.
        ArrayList<Integer> keys = new ArrayList<>(getHelpers().keySet());
        return keys.indexOf(type.getCode());
    }

    /**
     * An existing code only refreshes its row; a new code is placed before the key at index, or
     * appended when index is at or past the last key.
     */
    public void insertHelper(int index, FeedCustomType type, MultiTypeHelper helper) {
        int code = type.getCode();
        if (helpers.containsKey(code)) {
            notifyTypeChanged(type);
        } else {
            HashMap<Integer, MultiTypeHelper> newHelpers = new LinkedHashMap<>();
            Object[] keys = helpers.keySet().toArray();
            // Example: with three keys, index 2 or more appends and notifies position 3; index 0
            // rebuilds the map with the new code first and notifies an insert at 0.
            if(index >= helpers.size() - 1){
                putHelper(code, helper);
                notifyItemChanged(keys.length);
            }else {
                // copy the helpers into a new map, adding the new one before the key at index
                for (int i = 0; i < keys.length; i++) {
                    Integer key = (Integer) keys[i];
                    if (i == index) {
                        newHelpers.put(code, helper);
                    }
                    newHelpers.put(key, helpers.get(key));
                }
                helpers = newHelpers;

                notifyItemInserted(index);
            }
        }
    }
}
