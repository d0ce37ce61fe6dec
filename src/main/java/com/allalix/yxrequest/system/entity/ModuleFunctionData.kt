package com.allalix.yxrequest.system.entity

import java.io.Serializable

/**
 * @param module 模块的key
 * @param name 模块名称
 * @param version 更新的网页的版本
 * @param isShow 模块是否展示
 * @param hasUpdate 更新的红点是否显示
 * @param updateContent 模块的更新内容
 * @param updateIcon 模块的更新图标
 */
data class ModuleFunctionData(
        val hasUpdate: Boolean = false,
        val isShow: Boolean = true,
        val module: String = "",
        val name: String = "",
        val updateContent: String = "",
        val version: String = "",
        val updateIcon: String = ""
) : Serializable
