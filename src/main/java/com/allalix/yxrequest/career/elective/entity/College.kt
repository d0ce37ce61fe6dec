/*
 * Holds a flat record of one college. The snake_case property names match JSON keys directly, so
 * no SerializedName is needed. Every field has a default, which also yields a no-arg constructor
 * for deserializers.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class College(
        val attach: String = "",
        val code: String = "",
        val has_gc: Boolean = false,
        val id: Int = 0,
        val identifier: Long = 0,
        val is_211: Boolean = false,
        val is_985: Boolean = false,
        val is_double_top: Boolean = false,
        val is_independent: Boolean = false,
        val is_private: Boolean = false,
        val level: Int = 0,
        val name: String = "",
        val province: String = "",
        val province_id: Int = 0,
        val rank: Int = 0,
        val type: String = ""
) : Serializable
