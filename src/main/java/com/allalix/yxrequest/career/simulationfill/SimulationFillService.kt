/*
 * Declares the Retrofit HTTP endpoints for the simulated volunteer-filling feature. Each method
 * returns an RxJava Flowable of YxHttpResult holding a typed payload, so a request only runs once
 * something subscribes to it. Adding or removing a volunteer and refreshing volunteers both POST
 * to the same operate path and differ only in the request body type they send.
 */
package com.allalix.yxrequest.career.simulationfill

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.cwb.LevelOptions
import com.allalix.yxrequest.career.simulationfill.entity.RecommendCollege
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillLimit
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillProvinceInfo
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult
import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq
import com.allalix.yxrequest.career.simulationfill.request.RefreshVolunteerReq
import com.allalix.yxrequest.career.voluntaryfilling.entity.CommonQueryOptions

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://career-api.example")
interface SimulationFillService {
    
    /**
     * 模拟填报志愿表
     */
    
    @GET("/api/bd/v1/scoreline/zy")
    fun fetchSimulationFill(): Flowable<YxHttpResult<SimulationFillResult>>
    
    /**
     * 院校筛选选项
     */
    @GET("/api/bd/v1/scoreline/college/options")
    fun fetchCollegeOptions(@Query("func") func: Int)
            : Flowable<YxHttpResult<CommonQueryOptions>>
    
    /**
     * Takes no parameters, and the server's limits come back as a SimulationFillLimit payload.
     */
    @GET("/api/bd/v1/scoreline/zy/limit")
    fun fetchSimulationFillLimit() : Flowable<YxHttpResult<SimulationFillLimit>>
    
    /**
     * 添加/删除志愿
     */
    @POST("/api/bd/v1/scoreline/zy/operate")
    fun operateSimulation(@Body req: OperateSimulationReq): Flowable<YxHttpResult<Any>>
    
    /**
     * 刷新志愿
     */
    @POST("/api/bd/v1/scoreline/zy/operate")
    fun refreshVolunteer(@Body req: RefreshVolunteerReq): Flowable<YxHttpResult<Any>>
    
    /**
     * 获取志愿表提示的省份信息
     */
    @GET("/api/bd/v1/scoreline/zy/province")
    fun fetchProvinceInfo(@Query("category") category: String,
                          @Query("score") score: String,
                          @Query("rank") rank: String): Flowable<YxHttpResult<SimulationFillProvinceInfo>>
    
    /**
     * Every parameter is a non-null type, so Retrofit sends each query key on every call,
     * including college_name even when it is empty; pageSize and pageNum page through the results.
     */
    @GET("/api/bd/v1/scoreline/zy/college")
    fun fetchRecommendColleges(@Query("batchs") batchs: String,
                               @Query("category") category: String,
                               @Query("subjects") subjects: String,
                               @Query("pageSize") pageSize: Int,
                               @Query("pageNum") pageNum: Int,
                               @Query("college_name") collegeName: String): Flowable<YxHttpResult<RecommendCollege>>
    
    /**
     * Unlike the other endpoints, this one sits under scoreline/level rather than scoreline/zy and
     * returns LevelOptions from the cwb package.
     */
    @GET("/api/bd/v1/scoreline/level/options")
    fun fetchLevelOptions(): Flowable<YxHttpResult<LevelOptions>>
}
