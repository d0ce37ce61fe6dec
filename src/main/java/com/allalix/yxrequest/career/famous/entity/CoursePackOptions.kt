/*
 * Holds a grade's number, its display name read from "grade_name", and its types list.
 */
package com.allalix.yxrequest.career.famous.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoursePackOptions(
    var grade: Int = 0,
    @SerializedName("grade_name")
    var gradeName: String? = "",
    var types: List<Types>? = emptyList()
) : Serializable
