/*
 * Holds an id and name with a sort rank, read by Gson; the JSON key sort_rank fills the camelCase
 * field sortRank.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Province(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("sort_rank")
    var sortRank: String = ""
) : Serializable {

}
