package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

/**
 * 我的练习 - 其他练习 - 类型
 */
@Entity(tableName = "practise_record_table")
data class PractiseRecordDb(
    var practiseType: Int? = null, // 练习类型
    var practiceId: String? = null, // 练习id
    var time: Long? = null, // 布置时间 时间戳
    var subject: Int? = null, // 科目
    var teacherId: String? = null, // 老师id
    var teacherName: String? = null, // 老师名称
    var teacherAvatar: String? = null, // 老师头像
    var content: String? = null, // 练习内容
    var deadline: Long? = null, // 提交截至时间
    var submitStatus: Int? = null, //  提交状态
    var correctStatus: Int? = null, // 批改状态
    var payStatus: Int? = null, // 购买状态
    var totalCount: Int? = null, // 题目总数
    var rightCount: Int? = null, // 正确数
    var knowledgeName: String? =null // 知识点的名称
) : Serializable {
    /**
     * Declared outside the constructor, so two records with equal fields compare equal whatever
     * their ids. A copy() drops the id back to null, and inserting that copy adds a new row rather
     * than replacing the old one.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

}
