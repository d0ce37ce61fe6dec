// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an item that tells a
// multi-type adapter which layout type it has.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
