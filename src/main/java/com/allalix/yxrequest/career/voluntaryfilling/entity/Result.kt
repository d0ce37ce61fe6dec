/*
 * Holds a coded entry with a level and first- and second-class ids and names, all read-only.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Result(
        val _id: Int,
        val code: String,
        val first_class: Int,
        val first_class_name: String,
        val level: Int,
        val name: String,
        val second_class: Int,
        val second_class_name: String) : Serializable {
}
