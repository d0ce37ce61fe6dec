/*
 * Serializable college record with identity, location, rank and status flag fields; only name has
 * a default, so every other field must be passed when constructing one.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class College(
    val attach: String,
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
    val name: String = "",
    val province: String,
    val province_id: Int,
    val rank: Int,
    val type: String,
    val badge: String
) : Serializable
