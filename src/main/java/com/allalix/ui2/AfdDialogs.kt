/*
 * Top-level factories for the ui2 dialogs. Each view's constructor creates its NewDialog, so the
 * dialog returned here is the same instance that the init block just configured.
 */
package com.allalix.ui2

import android.content.Context

/*
 * Builders of the ui2 dialogs: make the design's view, run the caller's set-up block on it and
 * return its dialog (not yet shown).
 */

fun createDialogA01(context: Context, init: DialogViewA01.() -> Unit): NewDialog {
    val view = DialogViewA01(context)
    view.init()
    return view.dialog
}

fun createDialogA02(context: Context, init: DialogViewA02.() -> Unit): NewDialog {
    val view = DialogViewA02(context)
    view.init()
    return view.dialog
}
