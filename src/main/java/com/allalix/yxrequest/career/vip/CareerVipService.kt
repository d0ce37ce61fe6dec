/*
 * Declares the Retrofit calls for career VIP: fetching the province list, submitting a
 * code-verification VIP purchase that answers with an end time, and looking up the role a card key
 * grants. Each call returns a Flowable wrapping a YxHttpResult.
 */
package com.allalix.yxrequest.career.vip

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.vip.entity.CodeVerificationRole
import com.allalix.yxrequest.career.vip.entity.Provinces
import com.allalix.yxrequest.career.vip.entity.VipEndTime
import com.allalix.yxrequest.career.vip.request.PayCareerVipByCodeVerificationReq

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@BaseUrl(baseUrl = "https://career-api.example")
interface CareerVipService {
    @GET("/api/v3/province")
    fun fetchProvinces(): Flowable<YxHttpResult<Provinces>>

    @POST("/api/vips")
    fun payCareerVip(@Body req: PayCareerVipByCodeVerificationReq): Flowable<YxHttpResult<VipEndTime>>

    /**
     * The key argument fills the {cardKey} path segment.
     */
    @GET("/api/vips/{cardKey}")
    fun queryCodeVerificationRole(@Path(value = "cardKey") key: String): Flowable<YxHttpResult<CodeVerificationRole>>
}
