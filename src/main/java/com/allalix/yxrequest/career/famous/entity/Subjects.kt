/*
 * Pairs a subject code and its JSON subject_name with its versions; both may be null if the JSON
 * holds null.
 */
package com.allalix.yxrequest.career.famous.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subjects(
        var subject: Int = 0,
        @SerializedName("subject_name")
        var subjectName: String? = "",
        var versions: List<Versions>? = listOf()
) : Serializable
