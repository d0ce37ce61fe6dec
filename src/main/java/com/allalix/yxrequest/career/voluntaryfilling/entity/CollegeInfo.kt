/*
 * Wraps the College records returned by queryCollegeList in one list.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class CollegeInfo (
        val list : List<College>
) :Serializable
