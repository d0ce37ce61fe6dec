/*
 * Serializable Gson record that groups lists of Article, Tool and Video with cover image, name,
 * type and text create and update times.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three list fields read JSON keys that literally include square brackets, such as [articles],
 * so a plain articles key would not fill them.
 */
data class Detail(
    @SerializedName("[articles]")
    var articles: List<Article> = emptyList(),
    @SerializedName("cover_img")
    var coverImg: String?,
    @SerializedName("create_time")
    var createTime: String?,
    @SerializedName("_id")
    var id: String?,
    var name: String?,
    @SerializedName("power_id")
    var powerId: Int?,
    @SerializedName("section_no")
    var sectionNo: Int?,
    @SerializedName("[tools]")
    var tools: List<Tool> = emptyList(),
    var type: Int?,
    @SerializedName("update_time")
    var updateTime: String?,
    @SerializedName("[videos]")
    var videos: List<Video> = emptyList(),
    var desc: String?
) : Serializable
