/*
 * Declares Retrofit GET calls for the home page: learning-time statistics, a famous quote and a
 * study heartbeat. The heartbeat's payload is left untyped as Any, and every result arrives
 * wrapped in YxHttpResult.
 */
package com.allalix.yxrequest.homepage

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.homepage.entity.FamousWord
import com.allalix.yxrequest.homepage.entity.LearnTime

import io.reactivex.Flowable

import retrofit2.http.GET

/**
 * The paths start with a slash, so Retrofit resolves them against the host root and drops any path
 * segment of a base URL.
 */
@BaseUrl(baseUrl = "https://api.homework.example/")
interface HomePageService {

    /**
     * 获取首页学习统计
     */
    @GET("/xdbx/homepage/learntime")
    fun fetchLearnTime(): Flowable<YxHttpResult<LearnTime>>

    /**
     * 名人名言
     */
    @GET("/xdbx/homepage/wellKnowSaying")
    fun fetchFamousWord(): Flowable<YxHttpResult<FamousWord>>

    /**
     * 学习心跳
     */
    @GET("/xdbx/homepage/heartbeat")
    fun fetchHeartbeat(): Flowable<YxHttpResult<Any>>
}
