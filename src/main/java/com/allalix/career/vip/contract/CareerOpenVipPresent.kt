/*
 * Presenter side of the VIP purchase screen; goods loading takes no parameters.
 */
package com.allalix.career.vip.contract

interface CareerOpenVipPresent {
    /**
     * 加载可用商品
     */
    fun loadVipGoods()
}
