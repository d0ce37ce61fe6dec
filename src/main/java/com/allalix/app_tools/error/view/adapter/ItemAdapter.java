/*
 * Binds items to rows through a callback supplied by the caller, and keeps one selected position
 * mapped to its item. That position drives the selected state of chosen child views. Loading data
 * resets the selection, and selectItem moves it, after which the caller refreshes the rows so
 * convert applies it again.
 */
package com.allalix.app_tools.error.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allalix.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    /**
     * Keyed by adapter position; every method here leaves it with at most one entry.
     */
    public HashMap<Integer, T> selectedItems;
    private Function3<BaseViewHolder, T, HashMap<Integer, T>, Unit> onBindListener;
    /**
     * convert loops over this array without a null check, so setSelectableViewIds must run before
     * the first row is bound.
     */
    private int[] selectableViewIds;


    public ItemAdapter(int layoutId, Function3<BaseViewHolder, T, HashMap<Integer, T>, Unit> onBindListener) {
        super(layoutId);
        selectedItems = new HashMap<>();
        this.onBindListener = onBindListener;
    }

    /**
     * 设置数据并选中指定位置的项，位置不合法时不选中
     *
     * @param data
     * @param selectedIndex 选中的位置
     */
    public void setDataWithSelection(List<T> data, int selectedIndex) {
        // The map is replaced before super.setNewData, so the rows bound from the new data already
        // see the new selection.
        selectedItems = new HashMap<>();
        if (data != null && selectedIndex >= 0 && selectedIndex < data.size()) {
            selectedItems.put(selectedIndex, data.get(selectedIndex));
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        if (onBindListener != null && selectedItems != null) {
            onBindListener.invoke(helper, item, selectedItems);
        }

        for (int id : selectableViewIds) {
            View view = helper.getView(id);
            if (view != null) {
                if (selectedItems != null) {
                    // A view is selected when the adapter position of its row is a key in the map;
                    // after selectItem(2, x), only row 2 shows as selected.
                    view.setSelected(selectedItems.containsKey(helper.getAdapterPosition()));
                }
            }
        }
    }

    @Override
    public void setNewData(List<T> data) {
        selectedItems = new HashMap<>();
        if (!ListUtils.isEmpty(data)) {
            // Unlike setDataWithSelection, a plain data load selects row 0 whenever the list has
            // items.
            selectedItems.put(0, data.get(0));
        }
        super.setNewData(data);
    }

    public T getSelectedItem() {
        T item = null;
        // Returns the last value iterated, which with a single entry is that item, and null when
        // nothing is selected.
        for (T o : selectedItems.values()) {
            item = o;
        }
        return item;
    }

    public void selectItem(int position, T item) {
        // Negative positions are ignored, and the views change only once the caller calls
        // notifyDataSetChanged.
        if (selectedItems != null && position >= 0) {
            selectedItems.clear();
            selectedItems.put(position, item);
        }
    }

    /**
     * 这个给getView的id设置为item标签选中态
     */
    public void setSelectableViewIds(int[] selectableViewIds) {
        this.selectableViewIds = selectableViewIds;
    }

}
