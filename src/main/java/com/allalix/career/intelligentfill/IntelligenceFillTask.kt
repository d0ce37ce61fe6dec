/*
 * Wraps the career service's network calls, each returning a Flowable composed with the default
 * schedulers. The service is created once per task and is the only state the class holds. Callers
 * subscribe to the returned streams, and the presenter zips three of them into one result. The two
 * form queries unpack a ZntbFormReq into positional arguments.
 */
package com.allalix.career.intelligentfill

import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.Intelligence.IntelligenceCollegeOptions
import com.allalix.yxrequest.career.Intelligence.IntelligenceFillOptions
import com.allalix.yxrequest.career.Intelligence.IntelligenceFillService
import com.allalix.yxrequest.career.Intelligence.MajorCategoryEntity
import com.allalix.yxrequest.career.Intelligence.MyVolunteerFormEntity
import com.allalix.yxrequest.career.Intelligence.ZntbFormReq
import com.allalix.yxrequest.career.UseCounts
import io.reactivex.Flowable

class IntelligenceFillTask {

       /**
        * Created once when the task is constructed and shared by every fetch method.
        */
       val service = ServiceCreator.create(IntelligenceFillService::class.java)

       /**
        * The type value goes straight to the service; the presenter passes 1.
        */
       fun fetchScoreline(type: Int): Flowable<YxHttpResult<IntelligenceFillOptions>> {
              return service.getFillOptions(type)
                             .compose(YxSchedulers.defaultSchedulers())
       }


       /**
        * The arguments are positional, so their order here must match the service method's
        * parameter order or values land in the wrong query fields.
        */
       fun fetchZntbForm(req: ZntbFormReq): Flowable<YxHttpResult<MyVolunteerFormEntity>> {
              return service.getZntbForm(req.collegeProvince,
                     req.collegeType,
                     req.majorFirstClass,
                     req.category,
                     req.subjects,
                     req.score,
                     req.rank,
                     req.pageSize,
                     req.pageNum,
                     req.FuncCount
              )
                     .compose(YxSchedulers.defaultSchedulers())
       }

       fun fetchMajorCategories(): Flowable<YxHttpResult<MajorCategoryEntity>> {
              return service.getFirstClassMajors().compose(YxSchedulers.defaultSchedulers())
       }

       fun fetchCollegeOptions(): Flowable<YxHttpResult<IntelligenceCollegeOptions>> {
              return service.getCollegeOptions().compose(YxSchedulers.defaultSchedulers())
       }

       /**
        * Same unpacking as fetchZntbForm but against a different endpoint, and without the
        * FuncCount field.
        */
       fun fetchMoreZntbForm(req: ZntbFormReq): Flowable<YxHttpResult<MyVolunteerFormEntity>> {
              return service.getMoreZntbForm(req.collegeProvince,
                     req.collegeType,
                     req.majorFirstClass,
                     req.category,
                     req.subjects,
                     req.score,
                     req.rank,
                     req.pageSize,
                     req.pageNum
              )
                     .compose(YxSchedulers.defaultSchedulers())
       }

       /**
        * 获得剩余次数
        */
       fun fetchUseCounts(): Flowable<YxHttpResult<UseCounts>> {
              // Already composed with the default schedulers, so subscribers such as loadUseCounts
              // add no scheduling of their own.
              return service.getZntbCount().compose(YxSchedulers.defaultSchedulers())
       }
}
