/*
 * Serializable data record carrying a single count, defaulting to zero.
 */
package com.allalix.yxrequest.career.cwb

import java.io.Serializable

data class Major(
        var count: Int = 0
) : Serializable
