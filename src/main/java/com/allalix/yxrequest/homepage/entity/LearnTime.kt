/*
 * Serializable learning-time statistics whose fields all default to null, with untyped period
 * entries.
 */
package com.allalix.yxrequest.homepage.entity

import java.io.Serializable

data class LearnTime(
        val periodLearnTime: List<Any>? = null,
        val todayLearnTime: Long? = null,
        val totalLearnTime: Long? = null
) : Serializable
