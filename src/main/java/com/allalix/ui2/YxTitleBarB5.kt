/*
 * Sets up YxTitleBarB5 when it is built: the selector_back left icon, a c01 background, a visible
 * bottom view, b33 title text, and b24 right-title text sized from T06.
 */
package com.allalix.ui2

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

class YxTitleBarB5 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBarB(context, attrs, defStyleAttr) {

    init {
        leftIconView.setImageResource(R.drawable.selector_back)
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01))
        bottomView.visibility = View.VISIBLE
        titleView.setTextColor(ContextCompat.getColor(context, R.color.b33))
        rightTitleView.setTextColor(ContextCompat.getColor(context, R.color.b24))
        // getDimension already returns scaled pixels, so the size is set in PX; the default SP
        // unit would scale it a second time.
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.T06) )
    }

}
