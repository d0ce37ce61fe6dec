/*
 * Immutable Serializable value holding an id and a name, both non-null strings.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Type(
        val id: String,
        val name: String
): Serializable
