package com.allalix.yxrequest.popup.entity

import java.io.Serializable

/**
 * 优惠券
 */
data class Coupon(
        val _id : String? = null,
        val _schemaid : Int? = null,
        val ctime : String? = null,
        val discount : Float? = null,
        val endTime : Long? = null,
        val limitedTimeOffer : String? = null,
        val minAmount : Int? = null,
        val name : String? = null,
        val startTime : Long? = null,
        val status : Int? = null,
        val templateId : String? = null,
        val type : Int? = null,
        val userId : String? = null
) : Serializable
