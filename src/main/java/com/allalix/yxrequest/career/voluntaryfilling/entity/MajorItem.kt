/*
 * Pairs a name with majorIcon, which DrawableRes lint-checks as a drawable id.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import android.support.annotation.DrawableRes

import java.io.Serializable

data class MajorItem(val majorName: String,
                     @DrawableRes val majorIcon: Int) : Serializable
