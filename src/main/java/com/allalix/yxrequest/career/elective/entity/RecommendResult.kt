/*
 * Wraps a list of Recommend entries so they serialize as one object.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class RecommendResult(
    val recommend: ArrayList<Recommend>
) : Serializable
