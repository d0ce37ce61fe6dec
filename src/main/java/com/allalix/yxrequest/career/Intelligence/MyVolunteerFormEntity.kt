/*
 * Holds one page of Volunteer entries with its paging counters, read by Gson through the
 * SerializedName keys, and is Serializable so the whole page can be passed as one object.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyVolunteerFormEntity(
    @SerializedName("list")
    var list: ArrayList<Volunteer> = arrayListOf(),
    @SerializedName("pageNum")
    var pageNum: Int = 0,
    @SerializedName("pageSize")
    var pageSize: Int = 0,
    @SerializedName("pageTotal")
    var pageTotal: Int = 0,
    @SerializedName("total")
    var total: Int = 0
): Serializable {
}
