/*
 * Pairs a count with a list of MajorInfo entries, serializable so it can be passed whole.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class Major(val count: Int, val list: List<MajorInfo>): Serializable {
}
