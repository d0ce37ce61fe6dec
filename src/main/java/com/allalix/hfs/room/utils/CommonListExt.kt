/*
 * Converts a string list to one stored text value and back, with GreenDaoUtils doing the JSON.
 */
package com.allalix.hfs.room.utils

/**
 * String lists are stored in one text column as JSON (see GreenDaoUtils); null and empty lists
 * are stored as "".
 */
fun List<String>?.toCommonString(): String {
    return if (this.isNullOrEmpty()) "" else GreenDaoUtils.toJson(this)
}

/** The list stored by [toCommonString]; an empty or missing column gives an empty list. */
fun String?.toCommonList(): MutableList<String> {
    if (this.isNullOrEmpty()) {
        return ArrayList()
    }
    // A null parse result also yields an empty, mutable list.
    return GreenDaoUtils.fromJson(this)?.toMutableList() ?: ArrayList()
}
