/*
 * Browse-count response; its JSON key is "browser_count", not "browse_count".
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CountBrowseEntity(@SerializedName("browser_count") var browserCount: Long = 0) : Serializable
