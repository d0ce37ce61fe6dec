/*
 * Serializable holder pairing an action id with its name, both defaulting to empty strings.
 */
package com.allalix.yxrequest.action

import java.io.Serializable

data class ActionUrlData(
        var actionId: String = "",
        var actionName: String = ""
) : Serializable
