/*
 * Holds a mutable Option list, empty by default, in a Serializable wrapper.
 */
package com.allalix.yxrequest.career.cwb

import java.io.Serializable

data class QueryOptions(
        var options:ArrayList<Option> = arrayListOf()
):Serializable
