/*
 * Wraps the school detail response, whose nullable detail sits under "detail".
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CareerSchoolDetail(@SerializedName("detail") var detail: Detail?) : Serializable
