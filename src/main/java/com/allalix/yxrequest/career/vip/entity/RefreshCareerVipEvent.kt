/*
 * Carries a mutable refresh flag that defaults to true.
 */
package com.allalix.yxrequest.career.vip.entity

import java.io.Serializable

data class RefreshCareerVipEvent(var refresh: Boolean = true) : Serializable
