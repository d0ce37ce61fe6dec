/*
 * Serializable value pairing a position, default 0, with a nullable RecommendInfo that starts null
 * and can be replaced later.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class RefreshCollege(
        val position: Int = 0,
        var recommendInfo: RecommendInfo? = null
): Serializable
