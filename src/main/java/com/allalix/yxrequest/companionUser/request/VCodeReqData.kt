/*
 * Pairs a phone with a vcode; both default to empty strings rather than null.
 */
package com.allalix.yxrequest.companionUser.request

import java.io.Serializable

data class VCodeReqData (
        val phone: String = "",
        val vcode: String = ""
) : Serializable
