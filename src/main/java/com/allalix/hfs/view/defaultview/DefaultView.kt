/*
 * A placeholder view that shows an icon and a message, inflated into itself from a layout. Its
 * icon, message and top margin can come from XML attributes. Setters can change them later, and
 * show, display and hide switch its visibility.
 */
package com.allalix.hfs.view.defaultview

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allalix.base.DefaultViewDelegate
import com.allalix.hfs.R

class DefaultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), DefaultViewDelegate {

    private var messageView: TextView? = null
    private var iconView: ImageView? = null
    private var contentLayout: LinearLayout? = null

    private var topMargin = 0
    private var message: String? = null
    private var icon: Drawable? = null

    /**
     * Attributes must be read first, because initView applies the values they set.
     */
    init {
        loadAttributes(context, attrs)
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_default_view, this, true)
        messageView = findViewById<View>(R.id.message_tv) as TextView
        iconView = findViewById<View>(R.id.icon_iv) as ImageView
        contentLayout = findViewById<View>(R.id.content_ll) as LinearLayout

        messageView?.text = message
        iconView?.setImageDrawable(icon)
        // The margin is applied only when it is positive. Inside this class, LayoutParams means
        // LinearLayout.LayoutParams.
        if (topMargin > 0) {
            contentLayout?.layoutParams = (contentLayout?.layoutParams as LayoutParams)
                    .apply {
                        // this@DefaultView is needed, because inside apply the name topMargin
                        // means the params' own field.
                        topMargin = this@DefaultView.topMargin
                    }
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        iconView?.setImageResource(icon)
    }

    /**
     * An empty string hides the message instead of showing blank text.
     */
    fun setMessage(message: String) {
        if (TextUtils.isEmpty(message)) {
            messageView?.visibility = View.GONE
        } else {
            messageView?.text = message
            messageView?.visibility = View.VISIBLE
        }
    }

    fun setMessage(@StringRes message: Int) {
        messageView?.setText(message)
        messageView?.visibility = View.VISIBLE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun display() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DefaultView)
        // The dimension is in pixels and is cut to an int, so 12.7 becomes 12.
        topMargin = a.getDimension(R.styleable.DefaultView_topMargin, 0f).toInt()
        message = a.getString(R.styleable.DefaultView_message)
        icon = a.getDrawable(R.styleable.DefaultView_icon)
        // The TypedArray is recycled only after all three values have been read.
        a.recycle()
    }


}
