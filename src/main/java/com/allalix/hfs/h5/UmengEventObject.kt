/*
 * Serializable value pairing a click id with a type string.
 */
package com.allalix.hfs.h5

import java.io.Serializable

data class UmengEventObject(
        val clickId: String,
        val type: String
) : Serializable
