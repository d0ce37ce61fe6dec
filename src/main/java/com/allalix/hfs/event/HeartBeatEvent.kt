/*
 * Serializable event carrying an optional code string, null until set.
 */
package com.allalix.hfs.event

import java.io.Serializable

class HeartBeatEvent : Serializable {
    var code: String? = null
}
