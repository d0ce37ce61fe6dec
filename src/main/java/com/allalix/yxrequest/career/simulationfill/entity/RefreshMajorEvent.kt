/*
 * Serializable value with no defaults, so the position and the MajorsBean list must both be
 * supplied; both can be reassigned.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable
import java.util.ArrayList

data class RefreshMajorEvent(var position: Int, var majors: ArrayList<MajorsBean>) : Serializable
