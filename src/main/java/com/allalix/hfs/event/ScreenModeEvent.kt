/*
 * Serializable, immutable event carrying a screen mode string.
 */
package com.allalix.hfs.event

import java.io.Serializable

data class ScreenModeEvent(
        val screenMode: String
) : Serializable
