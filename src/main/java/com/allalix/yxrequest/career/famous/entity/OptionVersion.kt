package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

/**
 * @describe 班型选择报名版本
 */
data class OptionVersion(var version: Int = -1, var version_name: String = "") : Serializable
