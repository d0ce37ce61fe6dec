/*
 * Serializable record of one major with class codes, names, province, year and level.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

/**
 * Equality compares all fields, including both string ids, id and major_id.
 */
data class Major(val id: String,
                 val first_class: Int,
                 val first_class_name: String,
                 val name: String,
                 val province: String,
                 val province_id: Int,
                 val second_class: Int,
                 val second_class_name: String,
                 val year: Int,
                 val major_id: String,
                 val level: Int) : Serializable
