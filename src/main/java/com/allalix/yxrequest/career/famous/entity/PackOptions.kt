package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

/**
 * @describe 名校私享包-班型选择 列表信息
 */
data class PackOptions(val grade: Int = 0, var grade_name: String = "", var subjects: List<OptionSubject> = emptyList()) : Serializable
