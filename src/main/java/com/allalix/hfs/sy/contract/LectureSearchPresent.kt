/*
 * Presenter side of lecture search: a search result for a course name, paged course search with
 * optional filters, a section's video URL, and play reporting.
 */
package com.allalix.hfs.sy.contract

interface LectureSearchPresent {

    fun loadSearchResult(courseName: String?)

    fun searchLecture(
            time: String, subjectName: String?, gradeId: Int?, subjectId: Int?, typeId: Int?,
            versionId: Int?, pageSize: Int, page: Int, sortType: Int, keyword: String? = ""
    )

    fun loadVideoUrl(sectionId: String, domain: String, position: Int, count: Int)

    fun addVideoPlayCount(packId: String)
}
