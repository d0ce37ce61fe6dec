/*
 * Mutable Serializable holder for one subType string, defaulting to empty so it can be built with
 * no arguments.
 */
package com.allalix.yxrequest.webjs

import java.io.Serializable

data class Extra (
    var subType : String = ""
) : Serializable
