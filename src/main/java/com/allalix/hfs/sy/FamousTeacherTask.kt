/*
 * Wraps three network service interfaces built by ServiceCreator and exposes course, search,
 * version and video requests as Flowables of YxHttpResult. Each method forwards its arguments to
 * one service call, and all but getVersions apply YxSchedulers.defaultSchedulers() before
 * returning. Methods named V2 go through FamousService1, getVersions goes through TikuService, and
 * the rest go through FamousService.
 */
package com.allalix.hfs.sy

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.famous.FamousService
import com.allalix.yxrequest.career.famous.FamousService1
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.PackOptions
import com.allalix.yxrequest.career.famous.entity.RecommendationEntity
import com.allalix.yxrequest.career.famous.entity.SearchResult
import com.allalix.yxrequest.career.famous.entity.Versions
import com.allalix.yxrequest.career.famous.entity.VideoUrl
import com.allalix.yxrequest.career.famous.request.PlayReq
import com.allalix.yxrequest.tikuApi.TikuService
import io.reactivex.Flowable

class FamousTeacherTask {
    /**
     * Each service is created once per task instance and reused by every call.
     */
    private val famousService: FamousService =
            ServiceCreator.create(FamousService::class.java)
    private val famousService1: FamousService1 = ServiceCreator.create(FamousService1::class.java)
    private val tikuService: TikuService = ServiceCreator.create(TikuService::class.java)
    fun getVersions(
        grade: String, subject: String,
        hfsVersion: String
    ): Flowable<YxHttpResult<Versions>> {
        // Returned without YxSchedulers.defaultSchedulers(), so threading is left to the caller.
        return tikuService.fetchVersions(grade, subject, hfsVersion)
    }

    fun getRecommendations(): Flowable<YxHttpResult<Map<String, RecommendationEntity>>>{
        // The result maps string keys to recommendation entities, as given by
        // getPackRecommendations.
        return famousService.getPackRecommendations().compose(YxSchedulers.defaultSchedulers())
    }

    fun searchNews(news: String?): Flowable<YxHttpResult<SearchResult>> {
        // searchTotal receives the query as given, null included.
        return famousService.searchTotal(news).compose(YxSchedulers.defaultSchedulers());
    }
    fun getPackDetail(packId:String):Flowable<YxHttpResult<CoursePackDetail>>{
        return famousService.getPackDetail(packId).compose(YxSchedulers.defaultSchedulers())
    }
    fun getPackDetailV2(packId:String):Flowable<YxHttpResult<CoursePackDetail>>{
        // Same request as getPackDetail, sent through FamousService1 instead.
        return famousService1.getPackDetail(packId).compose(YxSchedulers.defaultSchedulers())
    }

    fun searchCourses(
        t: String,
        key: String?,
        type: Int?,
        sort: Int?,
        pack_type: Int?,
        act_status: Int?,
        page: Int,
        pageSize: Int,
        corporations_id: Int,
        studentId:String?
    ): Flowable<YxHttpResult<List<CoursePackDetail>>> {
        // The query and filter values are passed on unchanged, in declaration order.
        return famousService.searchCoursePacks(
            t,
            key,
            type,sort,  pack_type,act_status,page,pageSize,corporations_id
        ).compose(YxSchedulers.defaultSchedulers())
    }

    fun getVideoUrlV2(section_id: String, domain: String, corporations_id: Int, join_id:Int): Flowable<YxHttpResult<VideoUrl>> {
        // Video lookup for a section through FamousService1, the counterpart of getVideoUrl.
        return famousService1.getVideoUrl(
            section_id, domain, corporations_id, null
        ).compose(YxSchedulers.defaultSchedulers())
    }

    fun searchCoursesV2(
        t: String,
        key: String?,
        type: Int?,
        sort: Int?,
        pack_type: Int?,
        act_status: Int?,
        page: Int,
        pageSize: Int,
        corporations_id: Int
    ): Flowable<YxHttpResult<List<CoursePackDetail>>> {
        // act_status is sent as a string with 30 appended. Example: an act_status of 1 is sent as
        // "1,30".
        return famousService1.searchCoursePacks(
            t,
            key,
            type,sort,  pack_type,"$act_status,30",page,pageSize,corporations_id
        ).compose(YxSchedulers.defaultSchedulers())
    }

    fun submitVideoPlay(playReq: PlayReq):Flowable<YxHttpResult<Any>>{
        // Reports a video play by posting playReq to recordPackVisit; the response body is left
        // untyped.
        return famousService.recordPackVisit(playReq).compose(YxSchedulers.defaultSchedulers())
    }

    fun getCourseOptions(): Flowable<YxHttpResult<List<PackOptions>>>{
        return famousService.getPackOptions().compose(YxSchedulers.defaultSchedulers())
    }

    fun getVideoUrl(section_id: String, domain: String, corporations_id: Int, join_id:Int):Flowable<YxHttpResult<VideoUrl>>{
        return famousService.getSectionVideo(section_id, domain,corporations_id, null).compose(YxSchedulers.defaultSchedulers())
    }

}
