/*
 * All builders meet in build, so the view object is reachable only inside the caller's block,
 * while the returned NewDialog outlives it. Most functions are aliases that differ only in name or
 * in taking a Context, Activity or Fragment. showDialog1b alone calls show.
 */
package com.allalix.yxdnaui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/*
 * Builders of the yxdnaui dialogs. Each makes the dialog view of its design, runs the caller's
 * set-up block on it and returns the dialog (not yet shown).
 */

private fun <T : CustomDialogView> T.build(init: T.() -> Unit): NewDialog {
    // The block runs before dialog is read, so the texts, buttons and flags it sets are already on
    // the dialog's view when the caller gets it.
    init()
    return dialog
}

/** design 1a (title, message, two buttons) */
fun createDialog(context: Context, init: DialogView1a.() -> Unit): NewDialog = DialogView1a(context).build(init)

fun createDialog1a(context: Context, init: DialogView1a.() -> Unit): NewDialog = DialogView1a(context).build(init)

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so the Fragment
 * forms work only while it is.
 */
fun createDialogView1a(fragment: Fragment, init: DialogView1a.() -> Unit): NewDialog =
    DialogView1a(fragment.requireContext()).build(init)

fun buildDialog(context: Context, init: DialogView1a.() -> Unit): NewDialog = DialogView1a(context).build(init)

fun buildDialog1a(context: Context, init: DialogView1a.() -> Unit): NewDialog = DialogView1a(context).build(init)

fun afdDialog(fragment: Fragment, init: DialogView1a.() -> Unit): NewDialog =
    DialogView1a(fragment.requireContext()).build(init)

fun Context.dialog1a(init: DialogView1a.() -> Unit): NewDialog = DialogView1a(this).build(init)

/**
 * Extension forms take the receiver as the Context; this Fragment form uses requireContext like
 * those above.
 */
fun Fragment.dialog1a(init: DialogView1a.() -> Unit): NewDialog = DialogView1a(requireContext()).build(init)

fun Context.confirmDialog(init: DialogView1a.() -> Unit): NewDialog = DialogView1a(this).build(init)

/**
 * The Activity serves only as the Context.
 */
fun createActivityDialog(activity: Activity, init: DialogView1a.() -> Unit): NewDialog = DialogView1a(activity).build(init)

fun createFragmentDialog(fragment: Fragment, init: DialogView1a.() -> Unit): NewDialog =
    DialogView1a(fragment.requireContext()).build(init)

/** design 1b (title, message, one button) */
fun createDialog1b(context: Context, init: DialogView1b.() -> Unit): NewDialog = DialogView1b(context).build(init)

fun afdDialog1b(context: Context, init: DialogView1b.() -> Unit): NewDialog = DialogView1b(context).build(init)

fun Fragment.dialog1b(init: DialogView1b.() -> Unit): NewDialog = DialogView1b(requireContext()).build(init)

fun Context.tipDialog(init: DialogView1b.() -> Unit): NewDialog = DialogView1b(this).build(init)

/** builds design 1b and shows it at once */
fun Context.showDialog1b(init: DialogView1b.() -> Unit): NewDialog = DialogView1b(this).build(init).also { it.show() }

/** design 2a (message, two buttons) */
fun createDialog2a(context: Context, init: DialogView2a.() -> Unit): NewDialog = DialogView2a(context).build(init)

fun dialog2a(context: Context, init: DialogView2a.() -> Unit): NewDialog = DialogView2a(context).build(init)

/** a dialog holding only the caller's own view */
fun Context.customDialog(init: CustomDialogView.() -> Unit): NewDialog = CustomDialogView(this).build(init)

/**
 * A plain CustomDialogView starts with its title, message and buttons hidden; the block adds them
 * through the setters or setContentView.
 */
fun createCustomDialog(context: Context, init: CustomDialogView.() -> Unit): NewDialog = CustomDialogView(context).build(init)

fun afdCustomDialog(context: Context, init: CustomDialogView.() -> Unit): NewDialog = CustomDialogView(context).build(init)

fun ayxDialog(context: Context, init: CustomDialogView.() -> Unit): NewDialog = CustomDialogView(context).build(init)
