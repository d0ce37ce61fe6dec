/*
 * Retrofit declarations for the micro-course pack endpoints: options, visit recording, pack
 * detail, section video, search, recommendations and search totals. Each call returns an RxJava
 * Flowable wrapping YxHttpResult, and no request is sent until something subscribes.
 */
package com.allalix.yxrequest.career.famous

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.PackOptions
import com.allalix.yxrequest.career.famous.entity.RecommendationEntity
import com.allalix.yxrequest.career.famous.entity.SearchResult
import com.allalix.yxrequest.career.famous.entity.VideoUrl
import com.allalix.yxrequest.career.famous.request.PlayReq

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://api.example")
interface FamousService {

    @GET("/api/v2/micro-course/pack/options")
    fun getPackOptions(): Flowable<YxHttpResult<List<PackOptions>>>

    /**
     * Sends PlayReq as the request body. The result payload is typed Any, so callers get no typed
     * data back.
     */
    @POST("/api/v2/micro-course/pack/visit")
    fun recordPackVisit(@Body req: PlayReq): Flowable<YxHttpResult<Any>>

    @GET("/api/v2/micro-course/pack")
    fun getPackDetail(@Query("pack_id") packId: String): Flowable<YxHttpResult<CoursePackDetail>>

    @GET("/api/v2/micro-course/section/video")
    fun getSectionVideo(@Query("section_id") sectionId: String,
                        @Query("domain") domain: String,
                        @Query("isApp") isApp: Int,
                        @Query("platformSource") platformSource: Int?
    ): Flowable<YxHttpResult<VideoUrl>>

    /**
     * @param t 类型
     * @param grade 年级
     * @param subject 科目
     * @param version 版本
     * @param target 人群
     */
    @GET("/api/v2/micro-course/search")
    fun searchCoursePacks(@Query("t") t: String,
                          @Query("keyword") keyword: String?,
                          @Query("grade") grade: Int?,
                          @Query("subject") subject: Int?,
                          @Query("type") type: Int?,
                          @Query("version") version: Int?,
                          @Query("target") target: Int,
                          @Query("pageindex") pageIndex: Int,
                          @Query("pagesize") pageSize: Int): Flowable<YxHttpResult<List<CoursePackDetail>>>

    /**
     * The recommendations come back as a map from a string key to one RecommendationEntity per
     * key.
     */
    @GET("/api/v2/micro-course/pack/recommendation")
    fun getPackRecommendations(): Flowable<YxHttpResult<Map<String, RecommendationEntity>>>

    /**
     * A null keyword removes the keyword parameter from the request entirely.
     */
    @GET("/api/v2/micro-course/search/total")
    fun searchTotal(@Query("keyword") keyword: String?): Flowable<YxHttpResult<SearchResult>>
}
