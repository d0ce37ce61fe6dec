/*
 * Keeps at most one loading dialog for the whole app in a singleton. showLoading hides the
 * previous dialog before building a new one in code. hideLoading dismisses whatever is current.
 */
package com.allalix.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The one loading dialog of the app: a spinner (or the image the screen draws in it) with a
 * message. A new showLoading replaces the dialog on screen.
 */
object LoadingHelper {

    /**
     * The only reference to the dialog on screen. Because it holds the dialog's context, the
     * activity stays referenced until hideLoading runs.
     */
    private var dialog: Dialog? = null

    fun showLoading(
        context: Context,
        msg: String = "",
        loadImage: (ImageView) -> Unit = {},
        onDismiss: () -> Unit = {},
        canCancel: Boolean = true
    ) {
        // Hides the previous dialog first, even when the new one is then skipped for a finishing
        // activity.
        hideLoading()
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val density = context.resources.displayMetrics.density
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Converts dp values to pixels; for example, at density 3 the 20dp padding becomes 60
            // pixels.
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
        val image = ImageView(context)
        loadImage(image)
        // The image is used only if loadImage gave it a drawable synchronously; otherwise a
        // spinner takes its place.
        if (image.drawable != null) {
            box.addView(image)
        } else {
            box.addView(ProgressBar(context))
        }
        if (msg.isNotEmpty()) {
            box.addView(TextView(context).apply {
                text = msg
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(0, (10 * density).toInt(), 0, 0)
            })
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(canCancel)
            // Touching outside never closes the dialog; only back closes it, and only when
            // canCancel is true.
            setCanceledOnTouchOutside(false)
            // Fires for every dismissal, including the one hideLoading performs.
            setOnDismissListener { onDismiss() }
            show()
        }
    }

    fun hideLoading() {
        val current = dialog ?: return
        // Cleared before dismissing, so code that runs from onDismiss and calls hideLoading finds
        // nothing left to hide.
        dialog = null
        if (current.isShowing) {
            try {
                // Dismissing after the activity's window is gone throws IllegalArgumentException,
                // which is ignored here.
                current.dismiss()
            } catch (e: IllegalArgumentException) {
                // the window is already gone with its activity
            }
        }
    }
}
