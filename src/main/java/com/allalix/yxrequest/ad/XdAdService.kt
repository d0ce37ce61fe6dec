/*
 * Retrofit interface that fetches ad plans as a Flowable of YxHttpResult holding a list of AdData.
 */
package com.allalix.yxrequest.ad

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.config.entity.AdData
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://ads.service.example")
interface XdAdService {
    /**
     * Retrofit omits null query values, so the three nullable strings may be absent; start and
     * limit are always sent.
     */
    @GET("/api/ads/user/plan/list-v2")
    fun getAdPlans(@Query("project_id") projectId: String?,
                   @Query("slot_id") slotId: String?,
                   @Query("start") start: Int,
                   @Query("limit") limit: Int,
                   @Query("user_tag") userTag: String?): Flowable<YxHttpResult<List<AdData>>>
}
