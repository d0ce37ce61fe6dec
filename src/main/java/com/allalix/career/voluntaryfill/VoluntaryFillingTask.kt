/*
 * Wraps the voluntary-filling web service: each method calls one endpoint of the
 * VoluntaryFillingService held by this instance and composes the resulting Flowable with
 * YxSchedulers.defaultSchedulers() before returning it. It covers university queries by rank or by
 * score, college screening options and college listing, and two-level major browsing plus major
 * search, with every result wrapped in YxHttpResult.
 */
package com.allalix.career.voluntaryfill

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.voluntaryfilling.VoluntaryFillingService
import com.allalix.yxrequest.career.voluntaryfilling.entity.CollegeInfo
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorFirstClass
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorQuery
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorSecondClass
import com.allalix.yxrequest.career.voluntaryfilling.entity.QueryUniversityResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByRankReq
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByScoreReq

import io.reactivex.Flowable

/**
 * 志愿填报
 */
class VoluntaryFillingTask {
    private val service: VoluntaryFillingService

    init {
        // Each task gets its own VoluntaryFillingService from ServiceCreator when constructed,
        // before any query method can use it.
        this.service = ServiceCreator.create(VoluntaryFillingService::class.java)
    }

    fun queryUniversityByRank(req: QueryUniversityByRankReq): Flowable<YxHttpResult<QueryUniversityResult>> {
        return service.queryUniversityByRank(req)
                .compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * This reads the getCollegeOptions endpoint, typed as ScreenOption.
     */
    fun getScreenOptions():Flowable<YxHttpResult<ScreenOption>>{
        return service.getCollegeOptions()
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun queryUniversityByScore(req: QueryUniversityByScoreReq): Flowable<YxHttpResult<QueryUniversityResult>> {
        return service.queryUniversityByScore(req)
                .compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * 获取一级专业列表
     */
    fun getMajorFirstClasses(): Flowable<YxHttpResult<MajorFirstClass>> {
        return service.getFirstClassList().compose(YxSchedulers.defaultSchedulers()
        )
    }

    /**
     * 根据一级专业获取二级专业
     */
    fun getMajorSecondClasses(fc:String): Flowable<YxHttpResult<MajorSecondClass>> {
        // fc is passed to the endpoint unchanged; no check is made here for an empty value.
        return service.getSecondClassByFirst(fc).compose(YxSchedulers.defaultSchedulers()
        )
    }

    /**
     * Search text, first-class and second-class filters and the page number go to searchMajor in
     * that order, unchanged.
     */
    fun queryMajors(txt:String,fc:String,sc:String,pageNo:Int): Flowable<YxHttpResult<MajorQuery>>{
        return service.searchMajor(txt,fc,sc,pageNo).compose(YxSchedulers.defaultSchedulers())
    }

    // page size is fixed at 10
    fun queryColleges(level:String,name:String, provinceId:String, type:String, attach:String, attribute:String, pageNo:Int): Flowable<YxHttpResult<CollegeInfo>>{
        // All six filters and pageNo pass through in declared order, with the page size appended
        // as the last argument.
        return service.queryCollegeList(level, name, provinceId, type, attach, attribute, pageNo,10).compose(YxSchedulers.defaultSchedulers())
    }
}
