// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an item whose sub items
// the adapter can show (expand) or hide (collapse).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item; 0 is the top level. */
    int getLevel();
}
