/*
 * Exposes the CwbService calls that the presenters need as Flowables. Each method passes its
 * argument unchanged to one service call and applies YxSchedulers.defaultSchedulers, so presenters
 * can subscribe to the result directly.
 */
package com.allalix.career.cwb

import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.UseCounts
import com.allalix.yxrequest.career.cwb.CwbResultEntity
import com.allalix.yxrequest.career.cwb.CwbService
import com.allalix.yxrequest.career.cwb.LevelOptions
import com.allalix.yxrequest.career.cwb.QprResultReq
import com.allalix.yxrequest.career.cwb.QueryOptions
import io.reactivex.Flowable

class CwbTask {
    /**
     * Built once for each CwbTask. CwbResultPresenter creates a new CwbTask on every loadResult,
     * so ServiceCreator.create runs again for each of those calls.
     */
    val service = ServiceCreator.create(CwbService::class.java)

    fun getQueryOptions(category: String): Flowable<YxHttpResult<QueryOptions>> {
        return service.fetchQueryOptions(category)
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun getLevelOptions(level: Int): Flowable<YxHttpResult<LevelOptions>> {
        // getLevelOptions maps to fetchCollegeOptions, with the level forwarded as is.
        return service.fetchCollegeOptions(level)
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun getCwbResult(req: QprResultReq): Flowable<YxHttpResult<CwbResultEntity>> {
        return service.queryCwbResult(req)
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun getUseCounts(): Flowable<YxHttpResult<UseCounts>> {
        return service.fetchCwbCount()
                .compose(YxSchedulers.defaultSchedulers())
    }
}
