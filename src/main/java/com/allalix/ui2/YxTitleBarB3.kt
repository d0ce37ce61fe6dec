/*
 * Sets up YxTitleBarB3 when it is built: the selector_back_white left icon, a y04 background, a
 * hidden bottom view, and c01 title and right-title text.
 */
package com.allalix.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class YxTitleBarB3 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBarB(context, attrs, defStyleAttr) {

    init {
        leftIconView.setImageResource(R.drawable.selector_back_white)
        setBackgroundColor(ContextCompat.getColor(context, R.color.y04))
        bottomView.visibility = View.GONE
        titleView.setTextColor(ContextCompat.getColor(context, R.color.c01))
        rightTitleView.setTextColor(ContextCompat.getColor(context, R.color.c01))
    }

}
