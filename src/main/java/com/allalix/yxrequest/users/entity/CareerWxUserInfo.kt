/*
 * Wraps a single CareerInfo under wxuser, and serializing it also serializes that nested
 * CareerInfo, which is itself Serializable.
 */
package com.allalix.yxrequest.users.entity

import java.io.Serializable

data class CareerWxUserInfo(
    val wxuser: CareerInfo
): Serializable
