/*
 * Declares Retrofit calls for work plans: listing plans, listing schedule entries for a date, and
 * posting a sign record, each returning an RxJava Flowable of YxHttpResult around the parsed body.
 */
package com.allalix.yxrequest.workplan

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.workplan.entity.ScheduleBean
import com.allalix.yxrequest.workplan.entity.ScheduleSign
import com.allalix.yxrequest.workplan.entity.WorkPlanBean
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@BaseUrl(baseUrl = "https://api.workplan.example/")
interface WorkPlanService {
    @GET("/xdbx/plan/list")
    fun getWorkPlanList(): Flowable<YxHttpResult<MutableList<WorkPlanBean>>>

    @GET("/xdbx/plan/schedule")
    fun getSchedule(@Query("date") date: Long?): Flowable<YxHttpResult<MutableList<ScheduleBean>>>

    @POST("/xdbx/plan/sign")
    fun sign(@Body scheduleSign: ScheduleSign): Flowable<YxHttpResult<Any>>
}
