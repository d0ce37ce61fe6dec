/*
 * Serializable popup extras: coupon template IDs default to empty, and the action type defaults to
 * 2.
 */
package com.allalix.yxrequest.popup.entity

import java.io.Serializable

data class Extra(
        val couponTemplateIds: List<String> = emptyList(),
        val actionType : Int = 2
) : Serializable
