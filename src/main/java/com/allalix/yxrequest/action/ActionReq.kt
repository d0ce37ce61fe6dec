/*
 * Request body for postAction; every field defaults to an empty string.
 */
package com.allalix.yxrequest.action

import java.io.Serializable

data class ActionReq(
        var id: String = "",
        var action: String = "",
        var device: String = "",
        var uuid: String = ""
) : Serializable
