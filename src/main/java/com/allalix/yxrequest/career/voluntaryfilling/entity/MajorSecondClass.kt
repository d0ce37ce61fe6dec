/*
 * Wraps a mutable ArrayList of SecondClass entries in a Serializable data class.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable
import java.util.ArrayList

data class MajorSecondClass(val secondClass: ArrayList<SecondClass>) : Serializable
