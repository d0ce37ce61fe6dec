/*
 * Caps a RecyclerView's height so that only a fixed number of rows show and the rest scroll. The
 * overloads do the same work for the two RecyclerView packages. When the adapter holds more rows
 * than the cap, a throwaway view holder for item 0 is created and bound, and applyHeight measures
 * it and multiplies its height by the cap. Otherwise applyHeight sets the list back to wrapping
 * its content. Every row is assumed to be as tall as the first.
 */
package com.allalix.hfs.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for list views: caps a list's height so that at most a given number of rows show and the
 * rest scroll. Works for the support-library and the androidx RecyclerView.
 */
public class RecyclerViewUtils {

    /**
     * Sets the height of the list to maxCount rows (measured from the first row) when the adapter
     * holds more than maxCount items; otherwise the list wraps its content.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void limitVisibleItems(android.support.v7.widget.RecyclerView recyclerView,
                                         android.support.v7.widget.RecyclerView.Adapter adapter, int maxCount) {
        if (recyclerView == null || adapter == null) {
            return;
        }
        View firstRow = null;
        // Only lists longer than the cap get a fixed height; with maxCount items or fewer the list
        // wraps. The holder is made for item 0's view type and bound with item 0's data, so its
        // measured height reflects real content.
        if (adapter.getItemCount() > maxCount) {
            android.support.v7.widget.RecyclerView.ViewHolder holder =
                    adapter.createViewHolder(recyclerView, adapter.getItemViewType(0));
            adapter.onBindViewHolder(holder, 0);
            firstRow = holder.itemView;
        }
        applyHeight(recyclerView, firstRow, maxCount);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void limitVisibleItems(androidx.recyclerview.widget.RecyclerView recyclerView,
                                         androidx.recyclerview.widget.RecyclerView.Adapter adapter, int maxCount) {
        if (recyclerView == null || adapter == null) {
            return;
        }
        View firstRow = null;
        if (adapter.getItemCount() > maxCount) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                    adapter.createViewHolder(recyclerView, adapter.getItemViewType(0));
            adapter.onBindViewHolder(holder, 0);
            firstRow = holder.itemView;
        }
        applyHeight(recyclerView, firstRow, maxCount);
    }

    /**
     * Another name for limitVisibleItems with the same arguments and the same result.
     */
    public static void setMaxVisibleCount(android.support.v7.widget.RecyclerView recyclerView,
                                          android.support.v7.widget.RecyclerView.Adapter adapter, int maxCount) {
        limitVisibleItems(recyclerView, adapter, maxCount);
    }

    public static void setMaxVisibleCount(androidx.recyclerview.widget.RecyclerView recyclerView,
                                          androidx.recyclerview.widget.RecyclerView.Adapter adapter, int maxCount) {
        limitVisibleItems(recyclerView, adapter, maxCount);
    }

    /** firstRow null: the list wraps its content; else it is maxCount rows of firstRow's height. */
    private static void applyHeight(ViewGroup list, View firstRow, int maxCount) {
        ViewGroup.LayoutParams params = list.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (firstRow != null) {
            // Before the first layout getWidth() is 0, so the screen width stands in. AT_MOST lets
            // the row be narrower than that, and the UNSPECIFIED height lets it grow to whatever
            // its content needs.
            int width = list.getWidth() > 0 ? list.getWidth() : list.getResources().getDisplayMetrics().widthPixels;
            firstRow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int rowHeight = firstRow.getMeasuredHeight();
            ViewGroup.LayoutParams rowParams = firstRow.getLayoutParams();
            if (rowParams instanceof ViewGroup.MarginLayoutParams) {
                rowHeight += ((ViewGroup.MarginLayoutParams) rowParams).topMargin
                        + ((ViewGroup.MarginLayoutParams) rowParams).bottomMargin;
            }
            // Example: a row measuring 48 px with 4 px top and bottom margins counts as 56, and
            // five rows plus 8 px list padding at each end give 56 × 5 + 16 = 296 px.
            params.height = rowHeight * maxCount + list.getPaddingTop() + list.getPaddingBottom();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        list.setLayoutParams(params);
    }
}
