/*
 * Pairs two strings read by Gson from the JSON keys en and zh.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subject(
    @SerializedName("en")
    var en: String = "",
    @SerializedName("zh")
    var zh: String = ""
) : Serializable {

}
