/*
 * View counterpart to CareerOpenVipPresent; receives the loaded goods as
 * GoodList.ShengyaMembersBean entries.
 */
package com.allalix.career.vip.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.payments.entity.GoodList

interface CareerOpenVipView : BaseView {
    /**
     * 显示开通类别
     */
    fun showGoodList(list: List<GoodList.ShengyaMembersBean>)
}
