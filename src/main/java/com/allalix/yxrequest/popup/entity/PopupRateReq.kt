/*
 * Carries a score for the popup identified by popupId; both fields are mutable.
 */
package com.allalix.yxrequest.popup.entity

import java.io.Serializable

data class PopupRateReq(
        var popupId: String = "",
        var score: Int? = null
): Serializable
