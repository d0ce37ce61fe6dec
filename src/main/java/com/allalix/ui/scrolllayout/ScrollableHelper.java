/*
 * Keeps the page given to setCurrentScrollableContainer and answers isTop() from that page's
 * scrollable view, using a different check for each kind of view.
 */
package com.allalix.ui.scrolllayout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells a scrolling header layout whether the inner list of the current page is at its top.
 */
public class ScrollableHelper {

    /** a page whose scrollable view the header layout watches */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /** true when the current page's scrollable view cannot scroll further up */
    public boolean isTop() {
        // No page or no view counts as being at the top.
        View view = container == null ? null : container.getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            // An empty list counts as at the top. Otherwise the first row shown must be position
            // 0, and its top must not sit above the list's top padding.
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        if (view instanceof ScrollView) {
            return view.getScrollY() <= 0;
        }
        // Any other view is asked canScrollVertically(-1), that is, whether it can still scroll
        // up.
        return !view.canScrollVertically(-1);
    }
}
