/*
 * Holds one user's account, role and province details as an immutable Serializable value, and no
 * field has a default, so every one must be passed in.
 */
package com.allalix.yxrequest.users.entity

import java.io.Serializable

data class CareerInfo(
    val account_type: Int,
    val avatar: String,
    val hfs_id: String,
    val isBoundHfs: Boolean,
    val phone: String,
    val powers: List<Any>,
    val province: String,
    val province_id: Int,
    val role: Int,
    val role_expire: String,
    val role_name: String,
    val userId: String,
    val year: Int
): Serializable
