/*
 * Retrofit interface for the score-line level endpoints, with the host supplied by BaseUrl.
 * queryLevels fetches one page of levels for a year and category, and fetchLevelOptions loads the
 * grouped option lists. Both return RxJava Flowables that wrap YxHttpResult.
 */
package com.allalix.yxrequest.career.level

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://career-api.example")
interface LevelService {

    @GET("/api/bd/v1/scoreline/level")
    fun queryLevels(
            @Query("year") year: String,
            @Query("category") category: String,
            @Query("score") score: String?,
            @Query("score.center") scoreCenter: String?,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int
    ): Flowable<YxHttpResult<LevelQueryResult>>

    @GET("/api/bd/v1/scoreline/level/options")
    fun fetchLevelOptions(): Flowable<YxHttpResult<LevelOptions>>
}
