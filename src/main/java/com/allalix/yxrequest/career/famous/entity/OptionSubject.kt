package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

/**
 * @describe 班型选择 科目模型
 */
data class OptionSubject(var subject: Int = 0,
                         var nomalVersion: Int = -1000,
                         var isVisibility: Boolean = true,
                         var subject_name: String = "",
                         var types: MutableList<OptionType> = mutableListOf(),
                         var currentVersion: Int = -1,
                         var allVersions: MutableList<OptionVersion> = mutableListOf()) : Serializable
