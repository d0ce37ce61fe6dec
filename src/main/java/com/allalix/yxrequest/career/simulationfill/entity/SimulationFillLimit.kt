/*
 * Serializable, read-only pair of the integers zyNum and majorNum, with no defaults and no range
 * checks on either.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class SimulationFillLimit(val zyNum: Int, val majorNum: Int) : Serializable
