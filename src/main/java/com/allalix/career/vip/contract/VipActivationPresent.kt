/*
 * Presenter contract for activation-code VIP opening: one call checks a raw code string, the other
 * submits a code-based payment request.
 */
package com.allalix.career.vip.contract

import com.allalix.yxrequest.career.vip.request.PayCareerVipByCodeVerificationReq

interface VipActivationPresent {
    /**
     * 激活码校验
     */
    fun verifyActivationCode(activationCode:String)

    /**
     * 通过激活码开通会员
     */
    fun payByVipCode(req: PayCareerVipByCodeVerificationReq)
}
