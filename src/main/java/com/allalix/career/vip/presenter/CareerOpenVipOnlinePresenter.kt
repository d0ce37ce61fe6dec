/*
 * Sends an online VIP payment: submitPayRequest shows loading, posts the request through a new
 * PaymentsTask, then hides loading and passes the whole result, unfiltered, to the view.
 */
package com.allalix.career.vip.presenter

import com.allalix.career.vip.contract.CareerOpenVipOnlinePresent
import com.allalix.career.vip.contract.CareerOpenVipOnlineView
import com.allalix.hfs.mine.task.PaymentsTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.payments.entity.PaymentsResult
import com.allalix.yxrequest.payments.request.VoSendPayReq

class CareerOpenVipOnlinePresenter(val view: CareerOpenVipOnlineView)
    : CareerOpenVipOnlinePresent {

    override fun submitPayRequest(voSendPay: VoSendPayReq) {
        view.showLoading()
        PaymentsTask()
                .sendPay(voSendPay)
                .subscribeWith(object : YxSubscriber<YxHttpResult<PaymentsResult>>() {
                    override fun onResult(result: YxHttpResult<PaymentsResult>) {
                        view.hideLoading()
                        view.showPaymentResult(result)
                    }

                })
                .let { view.addSubscription(it) }
    }

}
