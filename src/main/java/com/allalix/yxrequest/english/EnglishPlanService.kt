/*
 * Declares a Retrofit GET call that fetches the English plan, wrapped in YxHttpResult and emitted
 * through an RxJava Flowable.
 */
package com.allalix.yxrequest.english

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.english.entity.EnglishPlan

import io.reactivex.Flowable

import retrofit2.http.GET

@BaseUrl(baseUrl = "https://api.example")
interface EnglishPlanService {
    @GET("/v1/english/plan")
    fun getPlan(
    ): Flowable<YxHttpResult<EnglishPlan>>
}
