package com.allalix.yxrequest.career.school.entity

import java.io.Serializable

/**
 * 子菜单
 */
data class SubMenu(
        val _id: String,
        val name: String,
        var functionType: Int
): Serializable
