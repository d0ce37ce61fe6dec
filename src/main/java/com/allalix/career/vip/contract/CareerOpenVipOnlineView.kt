/*
 * View counterpart to CareerOpenVipOnlinePresent; receives the PaymentsResult response wrapped in
 * YxHttpResult.
 */
package com.allalix.career.vip.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.payments.entity.PaymentsResult

interface CareerOpenVipOnlineView : BaseView {
    /**
     * 显示支付结果
     */
    fun showPaymentResult(result: YxHttpResult<PaymentsResult>)
}
