/*
 * Builds a new Dialog on each showDialog call, fills it with the constructor's title and content,
 * and keeps it so that dismiss can close it later. The click listener is optional and may be set
 * before or after showing, because the button reads it only when pressed.
 */
package com.allalix.hfs.notification

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.allalix.hfs.R

/**
 * An in-app notification shown over the current screen: title, text and a "查看" button; the
 * button (or the text) reports the click and closes the dialog.
 */
class NotificationDialog(private val activity: Activity, private val title: String, private val content: String) {

    interface OnNotificationClick {
        fun onNotificationClick()
    }

    private var listener: OnNotificationClick? = null
    private var dialog: Dialog? = null

    fun setOnNotificationClick(listener: OnNotificationClick) {
        this.listener = listener
    }

    fun showDialog() {
        // Nothing is shown once the activity is finishing, and the stored dialog is left as it
        // was.
        if (activity.isFinishing) {
            return
        }
        val d = Dialog(activity)
        d.setContentView(R.layout.core_dialog_notification)
        d.findViewById<TextView>(R.id.tvNotificationTitle).text = title
        d.findViewById<TextView>(R.id.tvNotificationContent).text = content
        d.findViewById<TextView>(R.id.tvNotificationView).setOnClickListener {
            listener?.onNotificationClick()
            d.dismiss()
        }
        d.findViewById<TextView>(R.id.tvNotificationClose).setOnClickListener { d.dismiss() }
        dialog = d
        d.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
