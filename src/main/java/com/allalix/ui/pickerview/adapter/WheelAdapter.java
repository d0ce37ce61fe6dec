package com.allalix.ui.pickerview.adapter;

/**
 * Implementations here use the raw type, so getItem returns Object.
 */
public interface WheelAdapter<T> {
    /**
     * 获取条目个数
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取条目
     *
     * @param index the item index
     * @return the 条目
     */
    T getItem(int index);

    /**
     * 返回集合中某条目第一次出现的位置
     *
     * @param o the o
     * @return the index of
     */
    int indexOf(T o);
}
