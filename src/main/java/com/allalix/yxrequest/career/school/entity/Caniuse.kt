/*
 * Carries the tool-availability flag returned by getCaniuse as an integer.
 */
package com.allalix.yxrequest.career.school.entity

import java.io.Serializable

data class Caniuse(var caniuse: Int = 0) : Serializable
