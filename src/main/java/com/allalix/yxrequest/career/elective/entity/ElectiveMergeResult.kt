/*
 * Pairs a report count with a replaceable, serializable paper list.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable
import java.util.ArrayList

data class ElectiveMergeResult(val evaluationReportCount: Int, var electivePapers: ArrayList<Paper>) : Serializable
