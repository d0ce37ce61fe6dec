/*
 * Declares the Retrofit HTTP endpoints the elective package calls. Each method returns a Flowable
 * of YxHttpResult that wraps the decoded entity, and the request is sent when that Flowable is
 * subscribed. Most paths join the prefix constants at compile time, while the user endpoints use a
 * literal path.
 */
package com.allalix.yxrequest.career.elective

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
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
import com.allalix.yxrequest.users.entity.CareerWxUserInfo
import com.allalix.yxrequest.users.request.ProvinceReq

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://career-api.example")
interface ElectiveService {
    @GET(mobileToolPath + "/xk/chance")
    fun getChance(): Flowable<YxHttpResult<Chance>>

    /**
     * quadrant is sent in the query string, so quadrant 2 requests recommend-by-mobile?quadrant=2.
     */
    @GET(apiV2Path + "/paper/other/recommend-by-mobile")
    fun getRecommendByQuadrant(@Query("quadrant") quadrant: Int): Flowable<YxHttpResult<RecommendResult>>

    /**
     * The ElectiveConfirmReq is serialized as the request body, and the response data is a plain
     * string.
     */
    @POST(mobileToolPath + "/xk/confirm-by-mobile")
    fun confirmElective(@Body req: ElectiveConfirmReq): Flowable<YxHttpResult<String>>

    @POST(apiV3Path + "/subject/xkyq")
    fun searchUniversities(@Body req: SearchUniversityReq): Flowable<YxHttpResult<SearchUniversityEntity>>

    /**
     * This PUT sends ProvinceReq as the body and leaves the result payload untyped as Any.
     */
    @PUT("/api/users")
    fun updateUserProvince(@Body req: ProvinceReq): Flowable<YxHttpResult<Any>>

    /**
     * The DELETE carries the id in the query string rather than a body, giving remove?id=abc for
     * id "abc".
     */
    @DELETE(mobileToolPath + "/xk/result/remove")
    fun removeElectiveResult(@Query("id") id: String): Flowable<YxHttpResult<Any>>

    /**
     * All four arguments become query parameters; none can be omitted because each is non-null.
     */
    @GET(apiV3Path + "/major/subject/select-by-mobile")
    fun searchSubjects(@Query("txt") txt: String,
                       @Query("provinceId") provinceId: Int,
                       @Query("year") year: Int,
                       @Query("pageNum") pageNum: Int): Flowable<YxHttpResult<SubjectSearchQueryEntity>>

    @GET(mobileToolPath + "/xk/count/finish")
    fun getFinishCount(): Flowable<YxHttpResult<FinishCount>>

    /**
     * Uses the same path as getCpResults, and the added id query parameter is the only difference.
     */
    @GET(mobileToolPath + "/xk/result/unlimit")
    fun getCpResultById(@Query("id") id: String): Flowable<YxHttpResult<CpResults>>

    @GET(mobileToolPath + "/xk/result/unlimit")
    fun getCpResults(): Flowable<YxHttpResult<CpResults>>

    /**
     * Reads the same /api/users resource that updateUserProvince writes with PUT.
     */
    @GET("/api/users")
    fun getUserInfo(): Flowable<YxHttpResult<CareerWxUserInfo>>

    @POST(mobileToolPath + "/xk/use")
    fun submitTestReport(): Flowable<YxHttpResult<TestReportEntity>>

    /**
     * The payload is a bare list of entries rather than a wrapper object like CpResults.
     */
    @GET(mobileToolPath + "/subject-result")
    fun getSubjectResults(): Flowable<YxHttpResult<List<ElectiveResultEntity>>>
}
