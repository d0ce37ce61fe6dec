/*
 * Builds the ad service once per task and forwards ad plan queries to it as a Flowable of ad
 * lists.
 */
package com.allalix.hfs.ad

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.ad.XdAdService
import com.allalix.yxrequest.config.entity.AdData
import io.reactivex.Flowable

/**
 * 广告网络请求处理
 */
class XdAdTask {

    private val adService: XdAdService = ServiceCreator.create(XdAdService::class.java)

    /**
     * offset defaults to 0 and limit to 12; because tag follows these defaults, callers that skip
     * them must pass tag by name.
     */
    fun queryAds(appId: String?, adPlanId: String?,offset: Int = 0, limit: Int = 12,tag: String?): Flowable<YxHttpResult<List<AdData>>> {
        return adService.getAdPlans(appId , adPlanId,offset, limit, tag)
    }


}
