/*
 * Declares the Retrofit endpoints for cwb queries, options and use counts; each returns a
 * Flowable, so the request runs only on subscription.
 */
package com.allalix.yxrequest.career.cwb

import com.allalix.network.BaseUrl
import com.allalix.network.YxHttpResult
import com.allalix.yxrequest.career.UseCounts
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * With no path in this base URL, paths with and without a leading slash resolve to the same host
 * root.
 */
@BaseUrl(baseUrl = "https://career-api.example")
interface CwbService {
    @GET("api/bd/v1/scoreline/college/options")
    fun fetchCollegeOptions(@Query("func") func: Int): Flowable<YxHttpResult<LevelOptions>>

    @GET("/api/bd/v1/scoreline/lqpr/cwb/count")
    fun fetchCwbCount(): Flowable<YxHttpResult<UseCounts>>

    @GET("api/bd/v1/scoreline/lqpr/options")
    fun fetchQueryOptions(@Query("category")category: String): Flowable<YxHttpResult<QueryOptions>>

    /**
     * The request object is sent as the POST body.
     */
    @POST("/api/bd/v1/scoreline/lqpr/cwb")
    fun queryCwbResult(@Body qprResultReq: QprResultReq): Flowable<YxHttpResult<CwbResultEntity>>
}
