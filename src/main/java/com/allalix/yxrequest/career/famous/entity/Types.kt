/*
 * Groups subjects under a type code read with its JSON type_name.
 */
package com.allalix.yxrequest.career.famous.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Types(
        var type: Int = 0,
        @SerializedName("type_name")
        var typeName: String? = "",
        var subjects: List<Subjects>? = listOf()
) : Serializable {
    /**
     * Grade fields sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var grade: Int = 0
    var gradeName: String? = ""
}
