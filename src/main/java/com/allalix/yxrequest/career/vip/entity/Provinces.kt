/*
 * Wraps the province list that fetchProvinces in CareerVipService returns.
 */
package com.allalix.yxrequest.career.vip.entity

import java.io.Serializable

data class Provinces(
    val provinces: List<Province>
) : Serializable
