/*
 * Serializable Gson record for one option: key and score default to empty strings, field and name
 * may be null, score stays text.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
    @SerializedName("field")
    var field: String?,
    @SerializedName("key")
    var key: String = "",
    @SerializedName("name")
    var name: String?,
    @SerializedName("score")
    var score: String = ""

) : Serializable
