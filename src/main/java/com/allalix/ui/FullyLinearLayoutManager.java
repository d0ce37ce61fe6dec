/*
 * Leaves height and scrolling to the enclosing view: auto-measure lays out every row during
 * measuring, so the list takes its full content height.
 */
package com.allalix.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager that measures all its rows, so a RecyclerView inside a scroll view takes
 * the full height of its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is refused even in vertical orientation, so drags reach the enclosing
        // scroll view.
        return false;
    }
}
