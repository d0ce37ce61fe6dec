/*
 * Handles buying VIP with an activation code in two calls that share one CareerVipTask:
 * verifyActivationCode checks a code and shows the returned role result, and payByVipCode pays
 * with a code request and shows the VIP end time. Loading is shown in the first call and hidden
 * only in the second call's callback, so the indicator spans both steps when they are called in
 * that order.
 */
package com.allalix.career.vip.presenter

import com.allalix.career.vip.CareerVipTask
import com.allalix.career.vip.contract.VipActivationPresent
import com.allalix.career.vip.contract.VipActivationView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.vip.entity.CodeVerificationRole
import com.allalix.yxrequest.career.vip.entity.VipEndTime
import com.allalix.yxrequest.career.vip.request.PayCareerVipByCodeVerificationReq

class VipActivationPresenter(val view: VipActivationView) : VipActivationPresent {

    private val task: CareerVipTask = CareerVipTask()

    override fun verifyActivationCode(code: String) {
        view.showLoading()
        task
                .verifyCode(code)
                .subscribeWith(object : YxSubscriber<YxHttpResult<CodeVerificationRole>>() {
                    override fun onResult(result: YxHttpResult<CodeVerificationRole>) {
                        view.showCodeVerification(result)
                    }
                })
                .let { view.addSubscription(it) }

    }

    override fun payByVipCode(req: PayCareerVipByCodeVerificationReq) {
        // There is no showLoading here; the hideLoading below pairs with the one raised in
        // verifyActivationCode.
        task.payByCodeVerification(req)
                .subscribeWith(object : YxSubscriber<YxHttpResult<VipEndTime>>() {
                    override fun onResult(result: YxHttpResult<VipEndTime>) {
                        view.hideLoading()
                        view.showVipEndTime(result)
                    }
                })
                .let { view.addSubscription(it) }
    }
}
