/*
 * Mutable paper result whose nullable properties all start with non-null defaults.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Plain class, so equality is by identity; result defaults to an insertion-ordered LinkedHashMap.
 */
class ResultBeanX(
    var paper_id: Long? = 0,
    var result: HashMap<String, Int>? = LinkedHashMap(),
    var explain: String? = "",
    var paper_type: Long? = 0,
    var use_time: Double? = 0.0,
    var paper_name: String? = "",
    var create_time: Long? = 0,
    var report_id: String? = ""
) : Serializable
