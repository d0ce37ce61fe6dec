package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

/**
 * @describe 班型选择报名 类别
 */
data class OptionType(var type: Int = 0,
                      var type_name: String = "",
                      var versions: List<OptionVersion> = emptyList(),
                      var selectedType: Int = 0) : Serializable
