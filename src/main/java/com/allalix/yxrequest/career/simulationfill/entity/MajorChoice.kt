/*
 * Pairs a count with a list of MajorItem entries; both may be null and can be reassigned.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class MajorChoice(var count: Int?, var list: List<MajorItem>?):Serializable {
}
