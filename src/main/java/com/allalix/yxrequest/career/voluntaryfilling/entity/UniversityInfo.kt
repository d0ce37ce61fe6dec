/*
 * Holds one admission record that pairs a college and a major with batch, category, score and rank
 * figures, where scores and ranks are kept as strings.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

/**
 * Serializing this object also writes the nested University and Major, so both must be
 * Serializable; pageNum is the only mutable field and is still part of the generated equals and
 * hashCode.
 */
data class UniversityInfo(
        val archive_rank: String,
        val archive_score: String,
        val avg_rank: String,
        val avg_score: String,
        val batch: Int,
        val batch_level: Int,
        val batch_level_name: String,
        val batch_name: String,
        val category: Int,
        val category_name: String,
        val college: University,
        val enroll_forward: String,
        val major: Major,
        val max_rank: String,
        val max_score: String,
        val min_rank: String,
        val min_score: String,
        val num: String,
        var pageNum: Int
) : Serializable
