package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

/**
 * id is a String here, unlike the Int ids elsewhere.
 */
data class Special(val id: String,
                   val name: String) : Serializable {
}
