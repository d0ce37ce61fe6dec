/*
 * Defines the presenter and view contract for the level screen: the presenter loads filter options
 * and paged score queries, and the view gets options, results or a loading reset.
 */
package com.allalix.career.level

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.level.LevelOptions
import com.allalix.yxrequest.career.level.LevelQueryResult

class LevelContract {
    interface LevelPresent {
        fun loadLevelOptions()

        /**
         * isLoadMore and isMajorLevel are not sent with the query; the presenter hands them back
         * to the view with the result.
         */
        fun queryLevelScore(isLoadMore: Boolean, isMajorLevel: Boolean, year: String, category: String, subject: String?, track: String?, page: Int)
    }

    interface LevelView : BaseView {
        fun setLoading(loadMore: Boolean)

        fun showLevelOptions(levelOptions: LevelOptions)

        fun showLevelResult(isLoadMore: Boolean, isMajorLevel: Boolean, levelQueryResult: LevelQueryResult)
    }
}
