/*
 * Declares Retrofit endpoints for major search, major class lookup, college listing, score-line
 * college queries and filter options. Each returns a Flowable that emits a YxHttpResult wrapper
 * around a typed entity. The fc query parameter appears in both getSecondClassByFirst and
 * searchMajor, so one first-class value can drive both calls.
 */
package com.allalix.yxrequest.career.voluntaryfilling

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.CollegeInfo
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorFirstClass
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorQuery
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorSecondClass
import com.allalix.yxrequest.career.voluntaryfilling.entity.QueryUniversityResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByRankReq
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByScoreReq
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; the Flowable return types need an RxJava call adapter on
 * the Retrofit instance.
 */
@BaseUrl(baseUrl = "https://career-api.example") interface VoluntaryFillingService {
    /**
     * 模糊查询专业
     */
    @GET("/api/v3/major/select")
    fun searchMajor(@Query("txt") txt:String,@Query("fc") fc : String,
                    @Query("sc") sc:String,@Query("pageNum") pageNum : Int): Flowable<YxHttpResult<MajorQuery>>

    @GET("/api/v3/major/class/first")
    fun getFirstClassList() : Flowable<YxHttpResult<MajorFirstClass>>

    @GET("/api/v3/major/class/getSecondByFirst")
    fun getSecondClassByFirst(@Query("fc") fc:String):Flowable<YxHttpResult<MajorSecondClass>>

    /**
     * All six filters are non-null and always sent; paging here uses page and pageSize, not
     * pageNum.
     */
    @GET("/api/v3/college/list")
    fun queryCollegeList(@Query("level") level:String, @Query("name") query:String, @Query("province_id") provicneId:String,
                         @Query("type") type:String, @Query("attach") attach:String, @Query("attribute") attribute:String,
                         @Query("page") page : Int,  @Query("pageSize") pageSize:Int): Flowable<YxHttpResult<CollegeInfo>>

    /**
     * Same path and result type as queryUniversityByScore; only the request class posted as the
     * body differs.
     */
    @POST("/api/bd/v1/scoreline/college")
    fun queryUniversityByRank(@Body req: QueryUniversityByRankReq): Flowable<YxHttpResult<QueryUniversityResult>>

    @POST("/api/bd/v1/scoreline/college")
    fun queryUniversityByScore(@Body req: QueryUniversityByScoreReq) : Flowable<YxHttpResult<QueryUniversityResult>>

    /**
     * Takes no parameters; the ScreenOption arrives inside the result wrapper.
     */
    @GET("/api/bd/v1/college/options")
    fun getCollegeOptions() : Flowable<YxHttpResult<ScreenOption>>
}
