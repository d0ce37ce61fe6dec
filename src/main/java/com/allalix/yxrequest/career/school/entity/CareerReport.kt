/*
 * Holds the report id returned after an unlimited answer submission.
 */
package com.allalix.yxrequest.career.school.entity

import java.io.Serializable

data class CareerReport(val id:String):Serializable
