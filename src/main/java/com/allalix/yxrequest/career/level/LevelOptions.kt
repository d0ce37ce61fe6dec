/*
 * Option lists grouped by integer key; LinkedHashMap keeps the keys in insertion order.
 */
package com.allalix.yxrequest.career.level

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

data class LevelOptions(
    var options: LinkedHashMap<Int, ArrayList<Option>> = linkedMapOf()
) : Serializable
