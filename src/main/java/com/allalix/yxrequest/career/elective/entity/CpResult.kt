/*
 * Pairs a nullable id with a nullable ResultBeanX, and result starts as null.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

class CpResult(
        var result: ResultBeanX? = null,
        var id: String? = ""
) : Serializable
