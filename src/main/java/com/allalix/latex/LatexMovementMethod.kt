/*
 * Lets a gesture detector observe touches on span text without taking them over from
 * LinkMovementMethod.
 */
package com.allalix.latex

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement for the latex text: taps reach the clickable spans, and an optional gesture
 * detector sees every touch first.
 */
class LatexMovementMethod : LinkMovementMethod() {

    private var gestureDetector: GestureDetector? = null

    fun setGestureDetector(detector: GestureDetector) {
        gestureDetector = detector
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // The detector's answer is ignored and every event still goes to LinkMovementMethod, so
        // span taps keep working even when the detector reacts as well.
        gestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(widget, buffer, event)
    }
}
