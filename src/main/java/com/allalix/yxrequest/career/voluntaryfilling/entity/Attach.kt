/*
 * Serializable id and name pair; both fields are non-null strings.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Attach (
        val id : String,
        val name : String
): Serializable
