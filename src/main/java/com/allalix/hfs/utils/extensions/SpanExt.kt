/*
 * A small builder for coloured text. text appends to one SpannableStringBuilder, foregroundColor
 * runs its block and colours exactly the range that block appended, and buildSpan returns the
 * builder itself as the result. getColorCompat turns a colour resource into the @ColorInt value
 * that color expects.
 */
package com.allalix.hfs.utils.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builds styled text: `buildSpan { text("共"); color(c) { text("3") }; text("节课") }`.
 */
class SpanBuilder {
    val builder = SpannableStringBuilder()

    fun text(text: CharSequence?) {
        if (text != null) {
            builder.append(text)
        }
    }

    /** The text added inside [block] gets the colour. */
    fun foregroundColor(@ColorInt color: Int, block: SpanBuilder.() -> Unit) {
        val start = builder.length
        block()
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the block from taking on the colour.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun color(@ColorInt color: Int, block: SpanBuilder.() -> Unit) = foregroundColor(color, block)
}

fun buildSpan(block: SpanBuilder.() -> Unit): CharSequence = SpanBuilder().apply(block).builder

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
