/*
 * Serializable value pairing a position, default 0, with a replaceable MajorsBean list; each
 * instance built without one gets its own new empty list.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable
import java.util.ArrayList

data class RefreshMajor(val position: Int = 0,
                        var majorNameList: ArrayList<MajorsBean> = arrayListOf()) : Serializable
