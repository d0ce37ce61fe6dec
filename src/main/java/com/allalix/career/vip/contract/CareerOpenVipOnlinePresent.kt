/*
 * Presenter side of online VIP purchase: submits a payment order request.
 */
package com.allalix.career.vip.contract

import com.allalix.yxrequest.payments.request.VoSendPayReq

interface CareerOpenVipOnlinePresent {
    /**
     * 支付下单请求
     */
    fun submitPayRequest(req: VoSendPayReq)
}
