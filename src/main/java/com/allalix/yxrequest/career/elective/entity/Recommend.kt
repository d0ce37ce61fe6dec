/*
 * Immutable serializable record pairing each class and province id with its display name.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

/**
 * Equality and hashing cover all eleven fields.
 */
data class Recommend(
    val id: String,
    val first_class: Int,
    val first_class_name: String,
    val name: String,
    val province: String,
    val province_id: Int,
    val second_class: Int,
    val second_class_name: String,
    val year: Int,
    val major_id: String,
    val level: Int
) : Serializable
