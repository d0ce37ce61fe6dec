/*
 * Each span holds one listener and one piece, and a tap calls the listener with that piece. The
 * empty updateDrawState leaves the paint as the surrounding text set it.
 */
package com.allalix.latex

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Makes an image or table piece tappable without link colouring.
 */
class LatexClickableSpan(private val listener: LatexClickListener, private val latex: Latex) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.invoke(latex)
    }

    override fun updateDrawState(ds: TextPaint) {
        // keep the text look: no link colour, no underline
    }
}
