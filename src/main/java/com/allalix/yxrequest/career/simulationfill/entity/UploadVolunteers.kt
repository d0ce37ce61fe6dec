/*
 * Serializable holder pairing recommended colleges with rank, score, an integer category and
 * subjects.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class UploadVolunteers(
    var colleges: List<RecommendInfo>? = null,
    var rank: String?,
    var score: String?,
    var category: Int?,
    var subjects: String?
) : Serializable
