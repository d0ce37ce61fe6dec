/*
 * Serializable record pairing a college id with a position and an optional, nullable list of
 * majors.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable
import java.util.ArrayList

data class AddCollege(var position: Int,
                      var collegeId: String,
                      var majors: ArrayList<MajorsBean>? = null) : Serializable
