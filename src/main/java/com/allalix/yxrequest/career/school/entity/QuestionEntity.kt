package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 问题实体类
 */
data class QuestionEntity(
    @SerializedName("questions")
    var questions: ArrayList<Question> = ArrayList()
): Serializable
