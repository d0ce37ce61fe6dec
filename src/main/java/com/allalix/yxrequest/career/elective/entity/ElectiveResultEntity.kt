/*
 * Carries a finish flag with a serializable list of Result entries.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable
import java.util.ArrayList

data class ElectiveResultEntity(val is_finish: Boolean, val result: ArrayList<Result>) : Serializable
