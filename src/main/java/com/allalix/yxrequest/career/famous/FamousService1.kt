/*
 * Declares three Retrofit GET calls against the host named in its BaseUrl annotation, each
 * answering with a Flowable of YxHttpResult: one pack by id, a section's video url, and a paged
 * pack search filtered by keyword, grade, subject, type and activity states.
 */
package com.allalix.yxrequest.career.famous

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.VideoUrl

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The v3 micro-course API: course packs of a partner (corporations_id), their videos and search.
 */
@BaseUrl(baseUrl = "https://api.example")
interface FamousService1 {

    /**
     * The pack id travels as the pack_id query parameter of a fixed path, not as a path segment.
     */
    @GET("/api/v3/micro-course/pack")
    fun getPackDetail(@Query("pack_id") packId: String): Flowable<YxHttpResult<CoursePackDetail>>

    /**
     * A null joinId, like the other nullable query values in this interface, is left out of the
     * request by Retrofit rather than sent empty.
     */
    @GET("/api/v3/micro-course/section/video")
    fun getVideoUrl(@Query("section_id") sectionId: String,
                    @Query("domain") domain: String,
                    @Query("corporations_id") corporationsId: Int,
                    @Query("join_id") joinId: Int?
    ): Flowable<YxHttpResult<VideoUrl>>

    /**
     * @param actStatus comma-separated activity states, e.g. "2,30"
     */
    @GET("/api/v3/micro-course/search")
    fun searchCoursePacks(@Query("t") t: String,
                          @Query("keyword") keyword: String?,
                          @Query("grade") grade: Int?,
                          @Query("subject") subject: Int?,
                          @Query("type") type: Int?,
                          @Query("act_status") actStatus: String,
                          @Query("pageindex") pageIndex: Int,
                          @Query("pagesize") pageSize: Int,
                          @Query("corporations_id") corporationsId: Int): Flowable<YxHttpResult<List<CoursePackDetail>>>
}
