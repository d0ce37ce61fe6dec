/*
 * Wraps one FirstClass value in an immutable, Serializable data class.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class MajorFirstClass(val firstClass: FirstClass) : Serializable
