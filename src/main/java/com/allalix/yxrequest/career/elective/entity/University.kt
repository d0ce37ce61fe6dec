/*
 * Holds one college-and-major record with codes, names, classification levels, province, year and
 * required subjects; immutable and Serializable.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

/**
 * Every parameter has a default, so University() builds an instance with empty strings, zeros and
 * an empty subject list.
 */
data class University(
    val college: College = College(),
    val college_code: String = "",
    val college_level: Int = 0,
    val college_name: String = "",
    val first_class: Int = 0,
    val first_class_name: String = "",
    val level: Int = 0,
    val require_desc: String = "",
    val major_code: String = "",
    val major_id: Int = 0,
    val major_name: String = "",
    val province: String = "",
    val province_id: Int = 0,
    val second_class: Int = 0,
    val second_class_name: String = "",
    val style_count: Int = 0,
    val subjects: List<String> = listOf(),
    val year: Int = 0
) : Serializable
