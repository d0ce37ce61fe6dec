package com.allalix.career.cwb

/**
 * Contract for the query-screen presenter, implemented by CwbQueryPresenter.
 */
interface QueryCwbPresent {

    fun loadUseCounts()

    fun loadQueryOptions(category: String)

    fun loadLevelOptions()

}
