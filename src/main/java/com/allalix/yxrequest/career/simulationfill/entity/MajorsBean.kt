/*
 * Mutable, serializable name and code pair, both empty strings unless given.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class MajorsBean(
        var name: String = "",
        var code: String = ""
) : Serializable
