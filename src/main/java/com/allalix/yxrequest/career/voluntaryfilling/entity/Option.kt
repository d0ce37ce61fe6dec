/*
 * Pairs an id with a name; toString returns just the name.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Option(var id: Int = 0, var name: String = "") : Serializable {
    override fun toString(): String {
        return name
    }
}
