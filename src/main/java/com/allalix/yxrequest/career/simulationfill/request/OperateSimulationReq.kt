/*
 * Serializable request bundling recommended colleges with category, subjects, rank and score as
 * text.
 */
package com.allalix.yxrequest.career.simulationfill.request

import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo
import java.io.Serializable

/**
 * Colleges default to an empty list and stay read-only; other fields default null.
 */
class OperateSimulationReq(
    val colleges: List<RecommendInfo>? = emptyList(),
    var category: String? = null,
    var subjects: String? = null,
    var rank: String? = null,
    var score: String? = null
) : Serializable
