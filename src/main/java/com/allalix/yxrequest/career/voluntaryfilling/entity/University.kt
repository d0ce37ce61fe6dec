/*
 * Holds one university record as an immutable Serializable value, with equality, hashing and copy
 * generated over every property.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

/**
 * All eighteen properties are non-null, so each must be supplied at construction; every property
 * is a String, Boolean, Int or Long, so Java serialization accepts them.
 */
data class University(
        val attach: String,
        val badge: String,
        val code: String,
        val has_gc: Boolean,
        val id: Int,
        val identifier: Long,
        val is_211: Boolean,
        val is_985: Boolean,
        val is_double_top: Boolean,
        val is_independent: Boolean,
        val is_private: Boolean,
        val level: Int,
        val level_name: String,
        val name: String,
        val province: String, //所在省份名称
        val province_id: Int,
        val rank: Int,
        val type: String
): Serializable
