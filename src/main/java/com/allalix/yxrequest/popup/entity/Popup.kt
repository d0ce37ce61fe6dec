/*
 * Holds one popup's display data, such as image, link, title, start time, priority and frequency,
 * as a Serializable value.
 */
package com.allalix.yxrequest.popup.entity

import java.io.Serializable

/**
 * Fields with defaults can be omitted when constructing; frequency through type have none and must
 * always be passed.
 */
data class Popup(
        val _id: String = "",
        val _schemaid: Int? = null,
        val content: String? = null,
        val coupon: Coupon? = null,
        val ctime: String = "",
        val extra: Extra = Extra(),
        val frequency: Int,
        val imageUrl: String,
        val link: String,
        val priority: Int,
        val startTime: String,
        val status: Int,
        val title: String,
        val type: Float
) : Serializable
