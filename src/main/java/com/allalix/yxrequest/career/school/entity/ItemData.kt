/*
 * Serializable Gson record with an icon, id, name, no value and Section list, read from the
 * bracketed [sections] key; all default empty.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemData(
    var icon: String = "",
    @SerializedName("_id")
    var id: String = "",
    var name: String = "",
    var no: Int = 0,
    @SerializedName("[sections]")
    var sections: List<Section> = arrayListOf()
) : Serializable
