/*
 * Request body posted by postActionKey; all four fields default to empty strings.
 */
package com.allalix.yxrequest.action

import java.io.Serializable

data class ActionKeyReq(
        var action: String = "",
        var aid: String = "",
        var bid: String = "",
        var cid: String = ""
) : Serializable
