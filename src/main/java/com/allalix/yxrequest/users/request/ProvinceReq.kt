/*
 * Holds one mutable province_id; its default allows construction without arguments, yet null is
 * still accepted.
 */
package com.allalix.yxrequest.users.request

import java.io.Serializable

data class ProvinceReq(var province_id: String? = ""
) : Serializable
