/*
 * Groups five lists of selectable options into one Serializable value; each list is a mutable
 * ArrayList.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Options(
        val attach: ArrayList<Attach>,
        val level: ArrayList<Level>,
        val province: ArrayList<Province>,
        val special: ArrayList<Special>,
        val type: ArrayList<Type>) : Serializable {
}
