/*
 * A null view gets no listener; otherwise each click passes the clicked view to action.
 */
package com.allalix.hfs.utils.extensions

import android.view.View

/**
 * Sets the click action of a view that may be missing (then nothing happens).
 */
fun onViewClick(view: View?, action: (View) -> Unit) {
    view?.setOnClickListener { action(it) }
}
