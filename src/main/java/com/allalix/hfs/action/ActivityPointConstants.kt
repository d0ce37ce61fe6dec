/*
 * Holds activity tracking keys for the new-user popup, click and entering an activity.
 */
package com.allalix.hfs.action

object ActivityPointConstants {
    const val newUserPopup         = "new_user_popup" //@新用户推广弹窗
    const val click                = "click" //@点击
    const val syTc                = "sy_tc" //@进入活动
}
