/*
 * Holds one province entry; only showName can be reassigned after construction.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Province(val id: Int,
               val name: String,
               var showName: String,
               val sort_rank: Int) : Serializable {
}
