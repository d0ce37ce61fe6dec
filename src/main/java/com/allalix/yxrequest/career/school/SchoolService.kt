/*
 * Declares the Retrofit endpoints for the career school feature: loading a detail, a list or a
 * question paper, checking whether a tool can be used, submitting answers, and reporting watch
 * time, browsing, plays and scores. GET calls send their arguments as query parameters, and POST
 * calls send a request object as the body. Every call returns an RxJava Flowable that wraps a
 * YxHttpResult around the payload type. No call depends on another, so the caller decides the
 * order, for example fetching questions before submitting answers.
 */
package com.allalix.yxrequest.career.school

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.school.entity.Caniuse
import com.allalix.yxrequest.career.school.entity.CareerReport
import com.allalix.yxrequest.career.school.entity.CareerSchoolDetail
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity
import com.allalix.yxrequest.career.school.entity.CareerXtPlayEntity
import com.allalix.yxrequest.career.school.entity.CountBrowseEntity
import com.allalix.yxrequest.career.school.entity.QuestionEntity
import com.allalix.yxrequest.career.school.entity.VideoCountScore
import com.allalix.yxrequest.career.school.request.CountBrowse
import com.allalix.yxrequest.career.school.request.CountScore
import com.allalix.yxrequest.career.school.request.PowerIdBody
import com.allalix.yxrequest.career.school.request.SubmitAnswer4ElectiveReq
import com.allalix.yxrequest.career.school.request.SubmitAnswerReq
import com.allalix.yxrequest.career.school.request.WatchTime

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root of the base URL, not
 * from any path under it. The plain and limited submit calls return an untyped Any? payload, while
 * the unlimited submit returns a CareerReport. getSchoolList takes a nullable menuId, and Retrofit
 * leaves the menuId parameter out when it is null.
 */
@BaseUrl(baseUrl = "https://school-api.example")
interface SchoolService {

    /**
     * 获取详情
     */
    @GET("/api/m/v1/xt/detail")
    fun getSchoolDetail(@Query("xt_id")
                        xtId: String): Flowable<YxHttpResult<CareerSchoolDetail>>

    /**
     * 校验工具是否可用
     */
    @GET("/api/m/v1/tool/caniuse")
    fun getCaniuse(@Query("tool_id")
                   toolId: String): Flowable<YxHttpResult<Caniuse>>

    /**
     *  提交答案
     */
    @POST("/api/v2/paper/submit")
    fun submitAnswer(@Body
                     submitAnswerReq: SubmitAnswerReq): Flowable<YxHttpResult<Any?>>

    /**
     * 限制次数的提交答案
     */
    @POST("/api/m/v1/tool/xk/submit")
    fun submitElectiveAnswer(@Body
                             submitAnswerReq: SubmitAnswer4ElectiveReq): Flowable<YxHttpResult<Any?>>

    /**
     * 获取问题列表
     */
    @GET("/api/v2/paper/questions")
    fun getQuestions(@Query("paper_id")
                     paperId: String): Flowable<YxHttpResult<QuestionEntity>>

    /**
     * 视频上报
     */
    @POST("/api/report/video/watchtime")
    fun reportWatchTime(@Body
                        body: WatchTime): Flowable<YxHttpResult<Any>>

    /**
     * 学习浏览
     */
    @POST("/api/m/v1/count/browse")
    fun countBrowse(@Body
                    countBrowse: CountBrowse): Flowable<YxHttpResult<CountBrowseEntity>>

    /**
     *  播放
     */
    @POST("/api/m/v2/xt/play")
    fun playXt(@Body
               powerId: PowerIdBody): Flowable<YxHttpResult<CareerXtPlayEntity>>

    /**
     *  统计分数
     */
    @POST("/api/m/v1/count/score")
    fun countScore(@Body
                   powerId: CountScore): Flowable<YxHttpResult<VideoCountScore>>

    /**
     * 不限次数的提交答案
     */
    @POST("/api/m/v1/tool/xk/submit/unlimit")
    fun submitUnlimitedAnswer(@Body
                              answerReq: SubmitAnswerReq): Flowable<YxHttpResult<CareerReport>>

    /**
     * 获取列表
     */
    @GET("/api/m/v2/xt/list")

    fun getSchoolList(@Query("menuId")
                      menuId: String?): Flowable<YxHttpResult<CareerSchoolListEntity>>

}
