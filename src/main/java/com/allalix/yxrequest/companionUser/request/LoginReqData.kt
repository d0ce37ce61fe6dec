/*
 * Wraps one required login token in a Serializable data class.
 */
package com.allalix.yxrequest.companionUser.request

import java.io.Serializable

data class LoginReqData (
        val loginToken: String
) : Serializable
