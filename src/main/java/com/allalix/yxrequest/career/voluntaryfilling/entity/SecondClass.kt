/*
 * Holds an id, a first_class number and a name.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SecondClass(
        @SerializedName("_id")
        val id: Int,
        val first_class: Int,
        val name: String) : Serializable {
}
