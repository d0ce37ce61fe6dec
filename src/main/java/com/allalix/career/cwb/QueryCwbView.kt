/*
 * Callbacks the query presenter uses to render use counts, option lists and level options, with
 * separate error hooks for options and levels.
 */
package com.allalix.career.cwb

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.UseCounts
import com.allalix.yxrequest.career.cwb.LevelOptions
import com.allalix.yxrequest.career.cwb.Option
import java.util.ArrayList

interface QueryCwbView : BaseView {
    fun showUseCounts(useCounts: UseCounts)

    /**
     * Receives the inner options list of QueryOptions, not the wrapper.
     */
    fun showOptions(options: ArrayList<Option>)

    fun showOptionsError()

    fun showLevelOptions(levelOptions: LevelOptions)

    fun showLevelError()
}
