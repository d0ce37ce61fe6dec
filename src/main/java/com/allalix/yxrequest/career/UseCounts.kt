/*
 * Serializable usage tally of total, count and rest as floats.
 */
package com.allalix.yxrequest.career

import java.io.Serializable

data class UseCounts(var total: Float = 0f, var count: Float = 0f, var rest: Float = 0f) : Serializable
