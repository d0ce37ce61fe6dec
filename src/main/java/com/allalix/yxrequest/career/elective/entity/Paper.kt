/*
 * Serializable paper record: ids, caption, name, two icons, a path, a power_id and a nested Data
 * value.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

/**
 * All fields are read-only.
 */
data class Paper(val _id: String,
                 val caption: String,  // 分类对应的介绍信息
                 val data: Data,
                 val icon: String,
                 val name: String,
                 val pc_icon: String,
                 val power_id: Int,
                 val xcx_path: String,
                 val _schemaid: Int) : Serializable
