/*
 * Callbacks the search presenter drives: a search result, one page of course packs tagged with its
 * page number, a video URL, or an empty state.
 */
package com.allalix.hfs.sy.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.SearchResult

interface LectureSearchView : BaseView {

    fun showSearchResult(searchResult: SearchResult)

    fun showLectures(page: Int, lectures: List<CoursePackDetail>)

    fun showVideoUrl(url: String)

    fun showEmptyView()
}
