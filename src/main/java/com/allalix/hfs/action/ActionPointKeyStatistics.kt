/*
 * Holds the event key strings for the VIP popup and the new-user popup.
 */
package com.allalix.hfs.action

object ActionPointKeyStatistics {
    //vip弹窗
    const val vipShowPop="vip_show_pop"
    //新用户弹窗
    const val newUserPopup="new_user_popup"
}
