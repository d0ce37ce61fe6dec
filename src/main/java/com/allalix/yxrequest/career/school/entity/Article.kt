/*
 * Serializable article summary; Gson annotations map its snake_case JSON keys onto camelCase
 * properties.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is mutable. All of them except the two counts are nullable, so callers must
 * null-check the text fields. id is read from the "_id" key.
 */
data class Article(var author: String?,
                   @SerializedName("browse_count")
                   var browseCount: Long = 0,
                   @SerializedName("cover_img")
                   var coverImg: String?,
                   @SerializedName("create_time")
                   var createTime: String?,
                   @SerializedName("_id")
                   var id: String?,
                   @SerializedName("section_id")
                   var sectionId: String?,
                   var source: String?,
                   var title: String?,
                   @SerializedName("update_time")
                   var updateTime: String?,
                   @SerializedName("virtual_browse_count")
                   var virtualBrowseCount: Long = 0) : Serializable
