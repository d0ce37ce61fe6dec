package com.allalix.yxrequest.career.famous.entity

import android.os.Parcelable
import com.allalix.yxrequest.student.Student
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * 精选课程-课程列表实体类
 **/
@Parcelize
data class RecommendationEntity(

    //课程包id
    val _id: String = "",
    //课程包年级
    val pack_grade:Int  = Student.Grade.GAOYI.value,
    //课程包老师类型
    val pack_type:Int = 0,
    //课程包科目
    val pack_subject:Int = 0,
    //课程包版本
    val pack_version:Int = 0,
    //课程包教材
    val pack_material:Int = 0,
    //课程包简介
    val pack_intro: String = "",
    //课程包图片链接
    val pack_imgurl: String = "",
    //课程包名称
    val pack_name: String = "",
    //课程节数
    val section_num:Int = 0,
    //课程包访问量
    val visit_count: String = "",
    //课程包热度
    val real_visit_count: Int = 0,
    //平台来源
    val platform_source: Int = 0,
    //老师列表，按 Serializable 写入 Parcel
    val teachers: List<Teacher> = emptyList(),
    //课程章节
    val chapters: List<Chapter> = emptyList()
) : Serializable, Parcelable
