/*
 * Sets up YxTitleBarH1 with the selector_back icon, a c01 background and a visible bottom view,
 * and shows a down arrow after the title that setTitleShow switches.
 */
package com.allalix.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class YxTitleBarH1 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBarH(context, attrs, defStyleAttr) {

    init {
        leftIconView.setImageResource(R.drawable.selector_back)
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01))
        bottomView.visibility = View.VISIBLE
        val drawableRight = ContextCompat.getDrawable(context, R.drawable.xqfx_nav_arrow_down)
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size; if getDrawable returns null, the title gets no right drawable.
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        titleView.setCompoundDrawables(null, null, drawableRight, null)
    }


    /**
     * true shows xqfx_nav_arrow_up and false shows xqfx_nav_arrow_down, the arrow that init starts
     * with.
     */
    fun setTitleShow(isShow: Boolean) {
        if (isShow) {
            setTitleDrawableRight(R.drawable.xqfx_nav_arrow_up)
        } else {
            setTitleDrawableRight(R.drawable.xqfx_nav_arrow_down)
        }
    }

}
