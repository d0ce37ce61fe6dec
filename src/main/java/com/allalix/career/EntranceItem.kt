/*
 * Describes one entrance cell: its drawable, label, label color and typeface. The adapter reads
 * none of type and extra.
 */
package com.allalix.career

import android.graphics.Color
import android.graphics.Typeface
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import java.io.Serializable

data class EntranceItem(@DrawableRes var resId: Int,
                        var name: String = "",
                        var type: Int = 0,
                        @ColorInt var color: Int = Color.parseColor("#333333"),
                        var typeface: Typeface = Typeface.DEFAULT,
                        var extra: Any? = null) : Serializable
