/*
 * Wraps one Options value as a single Serializable object.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class ScreenOption(val options: Options) : Serializable {
}
