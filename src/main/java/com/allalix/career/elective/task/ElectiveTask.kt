/*
 * Wraps ElectiveService. Each method builds one request, applies YxSchedulers.defaultSchedulers
 * and returns the Flowable without subscribing, so callers own subscription and disposal. Calls
 * that depend on the province read it from UserInfoSPCache on every call, and searchUniversity
 * also adds the current calendar year. One service instance, made when the task is built, serves
 * every call.
 */
package com.allalix.career.elective.task

import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.elective.ElectiveService
import com.allalix.yxrequest.career.elective.entity.Chance
import com.allalix.yxrequest.career.elective.entity.CpResults
import com.allalix.yxrequest.career.elective.entity.ElectiveResultEntity
import com.allalix.yxrequest.career.elective.entity.FinishCount
import com.allalix.yxrequest.career.elective.entity.RecommendResult
import com.allalix.yxrequest.career.elective.entity.SearchUniversityEntity
import com.allalix.yxrequest.career.elective.entity.SubjectSearchQueryEntity
import com.allalix.yxrequest.career.elective.entity.TestReportEntity
import com.allalix.yxrequest.career.elective.request.ElectiveConfirmReq
import com.allalix.yxrequest.career.elective.request.SearchUniversityReq
import io.reactivex.Flowable
import java.util.Calendar

/**
 * Elective (选科) requests against the career host; every call runs on the default schedulers.
 */
class ElectiveTask {

    private val service = ServiceCreator.create(ElectiveService::class.java)

    fun getChance(): Flowable<YxHttpResult<Chance>> {
        return service.getChance().compose(YxSchedulers.defaultSchedulers())
    }

    fun getFinishCount(): Flowable<YxHttpResult<FinishCount>> {
        return service.getFinishCount().compose(YxSchedulers.defaultSchedulers())
    }

    @Suppress("UNCHECKED_CAST")
    fun getElectiveResults(): Flowable<YxHttpResult<MutableList<ElectiveResultEntity>>> {
        // The cast is unchecked: with generics erased it cannot fail here, and any element of
        // another type would surface only where the list items are used.
        return (service.getSubjectResults() as Flowable<YxHttpResult<MutableList<ElectiveResultEntity>>>)
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun getTestReport(): Flowable<YxHttpResult<TestReportEntity>> {
        return service.submitTestReport().compose(YxSchedulers.defaultSchedulers())
    }

    fun confirmElective(req: ElectiveConfirmReq): Flowable<YxHttpResult<String>> {
        return service.confirmElective(req).compose(YxSchedulers.defaultSchedulers())
    }

    fun getRecommendResult(quadrant: Int): Flowable<YxHttpResult<RecommendResult>> {
        return service.getRecommendByQuadrant(quadrant).compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * Looks up the test result of the given code (paper) and returns the result list; without a
     * code the whole unlimited result list is returned.
     */
    fun addCp(code: String?): Flowable<YxHttpResult<CpResults>> {
        // Null and non-null codes go to different endpoints; any non-null string, empty included,
        // is looked up by id.
        val request = if (code == null) service.getCpResults() else service.getCpResultById(code)
        return request.compose(YxSchedulers.defaultSchedulers())
    }

    fun removeCp(code: String): Flowable<YxHttpResult<Any>> {
        return service.removeElectiveResult(code).compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * type is the province id, from the year and size the page number of the query.
     */
    fun searchSubject(txt: String, type: Int, from: Int, size: Int): Flowable<YxHttpResult<SubjectSearchQueryEntity>> {
        return service.searchSubjects(txt, type, from, size).compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * Colleges whose majors accept the subject combination, in the user's province for this year.
     */
    fun searchUniversity(subjects: String, major: String, batch: Int): Flowable<YxHttpResult<SearchUniversityEntity>> {
        // Only province, year, subjects and major are set and the remaining filters are null; the
        // batch argument is sent as pageNum.
        val req = SearchUniversityReq(provinceId(), Calendar.getInstance().get(Calendar.YEAR), subjects, major,
                null, null, null, null, null, null, null, null, null, null, null, null,
                pageNum = batch)
        return service.searchUniversities(req).compose(YxSchedulers.defaultSchedulers())
    }

    private fun provinceId(): Int {
        // A missing or non-numeric cached province gives 0, which is sent as is.
        return UserInfoSPCache.getLocationProvince()?.toIntOrNull() ?: 0
    }
}
