/*
 * Serializable request sending CollegeInfo colleges with category, subjects, rank and score.
 */
package com.allalix.yxrequest.career.simulationfill.request

import com.allalix.yxrequest.career.simulationfill.entity.CollegeInfo
import java.io.Serializable

/**
 * Every field is read-only; colleges default empty, the rest null.
 */
class RefreshVolunteerReq(
    val colleges: List<CollegeInfo>? = emptyList(),
    val category: String? = null,
    val subjects: String? = null,
    val rank: String? = null,
    val score: String? = null
) : Serializable
