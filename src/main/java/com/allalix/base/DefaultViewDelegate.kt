/*
 * Declares show, display and hide for a blank-state view, with no state of its own.
 */
package com.allalix.base

/**
 * A blank-state view that can be shown and hidden.
 */
interface DefaultViewDelegate {

    fun show()

    fun display()

    fun hide()
}
