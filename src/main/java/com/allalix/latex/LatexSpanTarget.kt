/*
 * Glide target that asks for a bitmap at the span's size and passes the loaded bitmap to the span
 * for drawing.
 */
package com.allalix.latex

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class LatexSpanTarget(private val span: LatexImageSpan) : SimpleTarget<Bitmap>(span.spanWidth, span.spanHeight) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        span.onBitmapLoaded(resource)
    }
}
