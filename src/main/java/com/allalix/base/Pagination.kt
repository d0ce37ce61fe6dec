/*
 * Keeps offset-based paging state over pages a subclass fetches in nextPage; loadNextPage changes
 * offset, items and endReached only as its Flowable emits, so nothing moves until it is
 * subscribed.
 */
package com.allalix.base

import io.reactivex.Flowable

/**
 * 功能：分页管理器
 */
abstract class Pagination<T>(
    var limit: Int = 20
) {
    private val items = mutableListOf<T>()

    fun getItems(): List<T> = items.toList()

    var offset = 0
    var total: Int = 0
    var endReached = false
        private set

    fun hasLoadedPages() = offset > 0

    fun reset() {
        items.clear()
        offset = 0
        endReached = false
    }

    fun loadNextPage(): Flowable<List<T>> {
        return nextPage(offset, limit)
            .doOnNext { list ->
                offset += limit
                // With limit 20, a page of 7 ends paging; exactly 20 leaves it open for another
                // request.
                if (list.size < limit) endReached = true
                items.addAll(list)
            }
    }

    fun isEmpty(): Boolean = items.isEmpty()

    protected abstract fun nextPage(offset: Int, limit: Int): Flowable<List<T>>
}
