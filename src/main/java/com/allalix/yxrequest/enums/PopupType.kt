/*
 * Gson reads and writes each constant by its SerializedName text, which matches its type code.
 */
package com.allalix.yxrequest.enums

import com.google.gson.annotations.SerializedName

enum class PopupType(val type: Int) {
    @SerializedName("1")
    NEWER_COUPON(1),
    @SerializedName("2")
    RATE_SCORE(2),
}
