/*
 * Groups two lists of Province entries; type has no SerializedName, so Gson matches it by its
 * field name.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options(
    @SerializedName("province")
    var province: ArrayList<Province> = arrayListOf(),

    var type : ArrayList<Province> = arrayListOf()
) : Serializable {

}
