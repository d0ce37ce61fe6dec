/*
 * View counterpart to VipActivationPresent, with one callback per presenter call: the code check
 * yields a CodeVerificationRole and activation yields a VipEndTime, both wrapped in YxHttpResult.
 */
package com.allalix.career.vip.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.vip.entity.CodeVerificationRole
import com.allalix.yxrequest.career.vip.entity.VipEndTime

interface VipActivationView : BaseView {
    /**
     * 展示激活码校验结果
     *
     * @param result 校验结果
     *
     */
    fun showCodeVerification(result: YxHttpResult<CodeVerificationRole>)

    /**
     * 展示会员激活成功后的结束日期
     *
     * @param result 会员结束日期
     */
    fun showVipEndTime(result: YxHttpResult<VipEndTime>)
}
