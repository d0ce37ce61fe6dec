/*
 * Declares the Retrofit endpoints for this feature: a usage count, fill options, college options,
 * first-class majors and two paged form queries. Each call returns an RxJava Flowable of
 * YxHttpResult, so no request is sent until something subscribes.
 */
package com.allalix.yxrequest.career.Intelligence

import com.allalix.network.BaseUrl
import com.allalix.network.YxHttpResult
import com.allalix.yxrequest.career.UseCounts

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://api.example")
interface IntelligenceFillService {

    /**
     * 获取智能填表的使用次数
     */
    @GET("/api/bd/v1/scoreline/lqpr/zntb/count")
    fun getZntbCount(): Flowable<YxHttpResult<UseCounts>>

    @GET("api/bd/v1/scoreline/college/options")
    fun getFillOptions(@Query("func") func: Int): Flowable<YxHttpResult<IntelligenceFillOptions>>

    /**
     * Same path and filters as getZntbForm but without FuncCount. pageSize defaults to 10, and
     * pageNum after it has no default, so a caller skipping pageSize must name it, e.g. pageNum =
     * 2.
     */
    @GET("api/bd/v2/scoreline/lqpr/zntb")
    fun getMoreZntbForm(@Query("college.province") provinceId: String, @Query("college.type") collegeType: String,
                        @Query("major.first_class") firstClass: String, @Query("category") category: String,
                        @Query("subjects") subjects: String, @Query("score") score: String, @Query("rank") rank: String,
                        @Query("pageSize") pageSize: Int = 10, @Query("pageNum") pageNum: Int): Flowable<YxHttpResult<MyVolunteerFormEntity>>

    /**
     * Adds the FuncCount query parameter to the request that getMoreZntbForm sends.
     */
    @GET("api/bd/v2/scoreline/lqpr/zntb")
    fun getZntbForm(@Query("college.province") provinceId: String, @Query("college.type") collegeType: String,
                    @Query("major.first_class") firstClass: String, @Query("category") category: String,
                    @Query("subjects") subjects: String, @Query("score") score: String, @Query("rank") rank: String,
                    @Query("pageSize") pageSize: Int = 10, @Query("pageNum") pageNum: Int,
                    @Query("FuncCount") count: Int): Flowable<YxHttpResult<MyVolunteerFormEntity>>

    @GET("api/bd/v1/college/options")
    fun getCollegeOptions(): Flowable<YxHttpResult<IntelligenceCollegeOptions>>

    /**
     * The result carries the same string-to-Category-list map shape as
     * InteligenceOptions.firstClass.
     */
    @GET("api/v3/major/class/first")
    fun getFirstClassMajors(): Flowable<YxHttpResult<MajorCategoryEntity>>
}
