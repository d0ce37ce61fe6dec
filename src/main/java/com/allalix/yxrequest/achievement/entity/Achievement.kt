/*
 * Holds one exam score record; every field is nullable and defaults to null.
 */
package com.allalix.yxrequest.achievement.entity

import java.io.Serializable

/**
 * Scores and ranks are strings and date is a Long. Subject is also Serializable, so the nested
 * subjects list can be serialized with the record.
 */
data class Achievement(
        val _id: String? = null,
        val _schemaid: Int? = null,
        val classRank: String? = null,
        val ctime: String? = null,
        val date: Long? = null,
        val gradeRank: String? = null,
        val manfen: String? = null,
        val name: String? = null,
        val rankType: Int? = null,
        val score: String? = null,
        val scoreType: Int? = null,
        val subjects: List<Subject>? = null,
        val userId: String? = null,
        val utime: String? = null
):Serializable
