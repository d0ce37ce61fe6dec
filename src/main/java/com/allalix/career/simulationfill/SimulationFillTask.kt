/*
 * Wraps SimulationFillService for the simulated fill pages: the saved result, the fill limits, a
 * province's info for a category and score or rank, a paged recommended college search, and two
 * write calls. Every call passes its arguments straight through and composes the default
 * schedulers.
 */
package com.allalix.career.simulationfill

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.simulationfill.SimulationFillService
import com.allalix.yxrequest.career.simulationfill.entity.RecommendCollege
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillLimit
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillProvinceInfo
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult
import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq
import com.allalix.yxrequest.career.simulationfill.request.RefreshVolunteerReq
import io.reactivex.Flowable

/**
 * Simulated volunteer fill (模拟填报) requests; every call runs on the default schedulers.
 */
class SimulationFillTask {

    /**
     * Created once per task instance and shared by all calls.
     */
    private val service = ServiceCreator.create(SimulationFillService::class.java)

    fun getSimulationFillResult(): Flowable<YxHttpResult<SimulationFillResult>> {
        return service.fetchSimulationFill().compose(YxSchedulers.defaultSchedulers())
    }

    fun getSimulationFillLimit(): Flowable<YxHttpResult<SimulationFillLimit>> {
        return service.fetchSimulationFillLimit().compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * All three values are passed as strings, in the order category, score, rank.
     */
    fun getProvinceFillInfo(category: String, score: String, rank: String): Flowable<YxHttpResult<SimulationFillProvinceInfo>> {
        return service.fetchProvinceInfo(category, score, rank).compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * Filters, page size and page number go to the service in this exact order.
     */
    fun getRecommendCollege(batchs: String, category: String, subjects: String, pageSize: Int, pageNum: Int,
                            collegeName: String): Flowable<YxHttpResult<RecommendCollege>> {
        return service.fetchRecommendColleges(batchs, category, subjects, pageSize, pageNum, collegeName)
                .compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * Returns Any, so callers look only at the result's status, not at a payload.
     */
    fun operateSimulation(req: OperateSimulationReq): Flowable<YxHttpResult<Any>> {
        return service.operateSimulation(req).compose(YxSchedulers.defaultSchedulers())
    }

    fun refreshVolunteer(req: RefreshVolunteerReq): Flowable<YxHttpResult<Any>> {
        return service.refreshVolunteer(req).compose(YxSchedulers.defaultSchedulers())
    }
}
