/*
 * Mutable, serializable pair of a major's id, kept as a String, and name.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class WishMajor(var major_id: String, var name: String) : Serializable
