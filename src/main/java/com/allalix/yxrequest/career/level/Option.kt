/*
 * One selectable entry, an integer id paired with a name, held in LevelOptions lists.
 */
package com.allalix.yxrequest.career.level

import java.io.Serializable

data class Option(
    var id: Int = 0,
    var name: String = ""
) : Serializable
