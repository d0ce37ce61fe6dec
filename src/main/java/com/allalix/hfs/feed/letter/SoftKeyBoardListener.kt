/*
 * Reports the soft keyboard showing and hiding for an activity by watching the height of its decor
 * view's visible display frame on every global layout pass. attach creates the listener and sets
 * the callback. The first pass only records a baseline. Later jumps of more than 200 px in either
 * direction call onKeyboardShown or onKeyboardHidden with the size of the jump.
 */
package com.allalix.hfs.feed.letter

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(activity: Activity) {

    private val decorView: View = activity.window.decorView
    private var lastHeight: Int = 0
    private var changeListener: OnSoftKeyBoardChangeListener? = null

    /**
     * Private, so attach is the only way to set a callback.
     */
    private fun setChangeListener(listener: OnSoftKeyBoardChangeListener) {
        changeListener = listener
    }

    interface OnSoftKeyBoardChangeListener {
        fun onKeyboardHidden(height: Int)
        fun onKeyboardShown(height: Int)
    }

    companion object {
        fun attach(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity).setChangeListener(onSoftKeyBoardChangeListener)
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 应用可以显示的区域。此处包括应用占用的区域，
                // 以及ActionBar和状态栏，但不含设备底部的虚拟按键。
                val r = Rect()
                decorView.getWindowVisibleDisplayFrame(r)
                val height = r.height()
                println("" + height)
                if (lastHeight == 0) { //初始化lastHeight
                    lastHeight = height
                    return
                }
                if (lastHeight == height) { //键盘的状态没有改变
                    return
                }
                // Example: baseline 1920 and new height 1100 reports shown(820), and 1100 becomes
                // the baseline; going back to 1920 then reports hidden(820). Changes of 200 or
                // less leave the baseline unchanged.
                if (lastHeight - height > 200) { //键盘弹出了
                    if (changeListener != null) {
                        changeListener!!.onKeyboardShown(lastHeight - height)
                    }
                    lastHeight = height
                    return
                }
                if (height - lastHeight > 200){//键盘隐藏了
                    if (changeListener != null) {
                        changeListener!!.onKeyboardHidden(height - lastHeight)
                    }
                    lastHeight = height
                }
            }

        })

    }
}
