/*
 * Keeps an ordered list of home-screen popup check items and runs them through runChecks. The list
 * is created on first use with a version-check item at its head, items added later are appended
 * and checked at once, and cancelAll cancels each item.
 */
package com.allalix.hfs.ad

import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.check.CheckItem
import com.allalix.hfs.check.runChecks
import kotlin.math.min

/**
 * 首页弹窗管理器
 * 用于管理多个弹窗
 */
class SyPopManager(private val activity: BaseActivity?) {

    private var items: ArrayList<CheckItem>? = null

    //添加检测子项
    fun addItems(items: List<CheckItem>) {
        // With a null activity the items are neither stored nor checked.
        if (activity != null) {
            getItems().addAll(items)
            check()
        }
    }

    fun check() {
        if (activity != null) {
            runChecks(getItems(), {
                //不做处理
            })
        }
    }

    fun getItems(): ArrayList<CheckItem> {
        // Created lazily so the version check is always first, even if items are inserted before
        // any check runs.
        return items ?: arrayListOf<CheckItem>(CheckVersionItem(activity)).also { items = it }
    }

    //插入子项
    fun insertItem(index: Int, checkItem: CheckItem) {
        // The index is clamped to the list size, so index 5 on a two-item list appends at position
        // 2; no check is started here.
        getItems().add(min(index, getItems().size), checkItem)
    }

    //取消所有子项
    fun cancelAll() {
        items?.forEach {
            it.cancel()
        }
    }

}
