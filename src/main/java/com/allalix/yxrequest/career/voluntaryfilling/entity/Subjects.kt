/*
 * Holds reassignable en and zh strings; toString returns only zh.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Subjects(
        var en: String,
        var zh: String
) : Serializable {
    override fun toString(): String = zh
}
