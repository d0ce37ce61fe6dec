/*
 * Wraps a CpResult list whose default is an empty ArrayList, not null.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

class CpResults(var result: List<CpResult> = ArrayList())
    : Serializable
