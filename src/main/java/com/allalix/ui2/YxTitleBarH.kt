/*
 * Adds one method to the shared title-bar base. It loads a drawable resource and puts it on the
 * right of the title view.
 */
package com.allalix.ui2

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.allalix.yxdnaui.YxTitleBarBase

/**
 * Base of the H title bars: the title carries a drawable on its right (e.g. a drop-down arrow).
 */
open class YxTitleBarH @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBarBase(context, attrs, defStyleAttr) {

    fun setTitleDrawableRight(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. If getDrawable gives null, the ?. skips this, and the title is left with
        // no compound drawables.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        titleView.setCompoundDrawables(null, null, drawable, null)
    }
}
