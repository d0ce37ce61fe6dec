/*
 * Mutable Serializable pair of corpid and url, with both defaulting to empty strings so it can be
 * built with no arguments.
 */
package com.allalix.yxrequest.webjs

import java.io.Serializable

data class CustomerService (
    var corpid: String = "",
    var url: String = ""
) : Serializable
