/*
 * Holds a card key's activation flag, role name and numeric role, each with a constructor default.
 */
package com.allalix.yxrequest.career.vip.entity

import java.io.Serializable

data class CodeVerificationRole(
    val is_activation: Boolean = false,
    val role_name: String = "",
    val role: Int = 0,
) : Serializable
