/*
 * Wraps the three career-VIP requests of CareerVipService and applies the shared YxSchedulers to
 * each. Nothing here subscribes, so the caller's subscription runs the request and receives the
 * result.
 */
package com.allalix.career.vip

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.vip.CareerVipService
import com.allalix.yxrequest.career.vip.entity.CodeVerificationRole
import com.allalix.yxrequest.career.vip.entity.Provinces
import com.allalix.yxrequest.career.vip.entity.VipEndTime
import com.allalix.yxrequest.career.vip.request.PayCareerVipByCodeVerificationReq
import io.reactivex.Flowable

/**
 * Career VIP: provinces to choose from, activation-code check and opening the VIP with a code.
 */
class CareerVipTask {

    /**
     * One service instance is created per task object and reused by all three calls.
     */
    private val service = ServiceCreator.create(CareerVipService::class.java)

    fun getProvinces(): Flowable<YxHttpResult<Provinces>> {
        return service.fetchProvinces().compose(YxSchedulers.defaultSchedulers())
    }

    /**
     * The code is passed unchanged; trimming and empty checks are left to the caller.
     */
    fun verifyCode(code: String): Flowable<YxHttpResult<CodeVerificationRole>> {
        return service.queryCodeVerificationRole(code).compose(YxSchedulers.defaultSchedulers())
    }

    fun payByCodeVerification(req: PayCareerVipByCodeVerificationReq): Flowable<YxHttpResult<VipEndTime>> {
        return service.payCareerVip(req).compose(YxSchedulers.defaultSchedulers())
    }
}
