/*
 * Holds the VIP end time as a Long, returned by payCareerVip.
 */
package com.allalix.yxrequest.career.vip.entity

import java.io.Serializable

data class VipEndTime(
    val endTime: Long,
) : Serializable
