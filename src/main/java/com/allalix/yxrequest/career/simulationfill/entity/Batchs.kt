/*
 * Groups a named list of VolunteerBean entries with a string map; every field is mutable and
 * nullable.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class Batchs(
    var name: String?,
    var lists: List<VolunteerBean>?,
    var map: Map<String, String>?
) : Serializable
