/*
 * Serializable id and name pair.
 */
package com.allalix.yxrequest.career.cwb

import java.io.Serializable

data class Option(
        var id: String = "",
        var name: String = ""
) : Serializable {
    /**
     * Text form is the name alone.
     */
    override fun toString(): String {
        return name
    }
}
