/*
 * Lets a list screen drive paging on the BaseQuickAdapter it exposes; each default method forwards
 * one call to that adapter, so the adapter must be set before any runs.
 */
package com.allalix.base

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreAble<Entity> {

    val adapter: BaseQuickAdapter<Entity, *>

    fun init(adapter: BaseQuickAdapter<Entity, *>)

    fun addData2(data: List<Entity>) {
        adapter.addData(data)
    }

    fun setNewData2(data: List<Entity>) {
        adapter.setNewData(data)
    }

    fun disableLoadMoreIfNotFullPage2() {
        adapter.disableLoadMoreIfNotFullPage()
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        adapter.setEnableLoadMore(enabled)
    }

    /**
     * [BaseQuickAdapter.loadMoreComplete]
     */
    fun loadMoreComplete2() {
        // Ends the current round but keeps more pages possible; loadMoreEnd2 marks the list
        // finished instead.
        adapter.loadMoreComplete()
    }

    fun loadMoreEnd2() {
        adapter.loadMoreEnd()
    }

    fun loadMoreFail2() {
        adapter.loadMoreFail()
    }
}
