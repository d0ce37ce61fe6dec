/*
 * Models one course pack read by Gson, putting pack, section and teacher fields and lists of
 * chapters, sections, teachers and recommended packs in one flat record.
 */
package com.allalix.yxrequest.career.famous.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor that Gson uses, leaving absent
 * keys at these values; chapters is read from "[chapters]" or "chapters".
 */
data class CoursePackDetail(
    val platform_source: Int = 0,
    val _id: String = "",
    // grade
    val pack_grade: Int = 0,
    // course type
    val pack_type: Int = 0,
    // subject
    val pack_subject: Int = 0,
    // edition
    val pack_version: Int = 0,
    val pack_material: Int = 0,
    // intro
    val pack_intro: String = "",
    // pack img
    val pack_imgurl: String = "",
    // pack name
    val pack_name: String = "",
    // section quantity
    val section_num: Int = 0,
    val pack_sort: Int = 0,
    // chapters info
    @SerializedName(value = "[chapters]", alternate = ["chapters"])
    val chapters: List<Chapter> = emptyList(),
    val visit_count: String = "",
    val real_visit_count: Long = 0,
    val teachers: List<Teacher> = emptyList(),
    val pack_id: String = "",
    val section_name: String = "",
    // length
    val section_time: Int = 0,
    // lesson no.
    val section_sort: Int = 0,
    val sections: List<Section> = emptyList(),
    // teacher name
    val teacher_name: String = "",
    // teacher profile
    val teacher_intro: String = "",
    // teacher intro
    val teacher_desc: String = "",
    val teacher_imgurl: String = "",
    // recommended packs
    val packs: List<RecommendationEntity> = emptyList()
) : Serializable {
    /**
     * These body fields are mutable and are excluded from equals, hashCode, toString and copy.
     */
    var chapter_id = 0

    var section_id = ""

    var seekTime = 0L

    var subject: String? = ""
}
