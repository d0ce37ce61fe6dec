package com.allalix.ui2

import android.content.Context
import android.util.AttributeSet
import com.allalix.yxdnaui.YxTitleBarBase

/**
 * Base of the B title bars: back button, title, right title and bottom line; the B3..B5 designs
 * only change colours and icons.
 */
open class YxTitleBarB @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBarBase(context, attrs, defStyleAttr)
