/*
 * Shows a list of Latex items as one spannable text. Plain-text items are parsed as HTML, and
 * every other item becomes a LatexImageSpan with click spans laid over it. setLatexs stores a copy
 * of the items and rebuilds the text, and onRestoreInstanceState rebuilds it again after the saved
 * state is applied. The movement method decides which taps reach the spans: setImageClickable
 * picks LatexMovementMethod or the default, while the lambda listener setter switches to
 * LinkMovementMethod.
 */
package com.allalix.latex

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LatexTextView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val latexList = mutableListOf<Latex>()

    private var clickListener: LatexClickListener? = null

    private var imageClickable = false

    private var latexClickListener: (Latex) -> Unit = {  }

    init {
        val attributes: TypedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.LatexTextView
        )
        // Defaults to true when the attribute is absent, which installs LatexMovementMethod.
        imageClickable = attributes.getBoolean(R.styleable.LatexTextView_ImageClickable, true)
        setImageClickable(imageClickable)

        includeFontPadding = false
        attributes.recycle()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        refreshText()
    }

    private fun refreshText() {
        val ssb = SpannableStringBuilder()
        for (latex in latexList) {
            ssb.append(createSpannable(latex))
        }
        // A trailing space follows the last item, so the text never ends inside a span.
        ssb.append(" ")
        // setText is posted, so it runs on a later pass of the main loop rather than during this
        // call.
        post {
            setText(ssb, TextView.BufferType.SPANNABLE)
        }
    }

    private fun createSpannable(latex: Latex): Spannable? {
        return if (latex.type == LatexType.TEXT) {
            getSpannableText(latex.content)
        } else {
            SpannableString(latex.content).apply {
                setSpan(LatexImageSpan(latex, this@LatexTextView), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(createClickableSpan(latex), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // clickListener is read here, when the spans are built; a listener set after
                // setLatexs has no effect until the text is rebuilt.
                if (imageClickable && clickListener != null && (latex.type == LatexType.IMAGE || latex.type == LatexType.TABLE)) {
                    setSpan(LatexClickableSpan(clickListener!!, latex), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun createClickableSpan(latex: Latex): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                latexClickListener.invoke(latex)
            }
        }
    }

    fun setLatexs(latexs: List<Latex>) {
        latexList.apply {
            clear()
            addAll(latexs)
        }
        refreshText()
    }

    fun setLatexClickListener(latexClickListener: LatexClickListener) {
        clickListener = latexClickListener
    }

    fun setLatexClickListener(value: (Latex) -> Unit) {
        latexClickListener = value
        // This replaces any LatexMovementMethod, so a later setGestureDetector does nothing.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun getLatexClickListener() = latexClickListener

    fun setGestureDetector(detector: GestureDetector) {
        val movementMethod = movementMethod
        if (movementMethod is LatexMovementMethod) {
            movementMethod.setGestureDetector(detector)
        }
    }

    /**
     * 设置Image是否可以点击
     */
    fun setImageClickable(clickable: Boolean) {
        imageClickable = clickable
        movementMethod = if (imageClickable) LatexMovementMethod() else defaultMovementMethod
    }

    private fun getSpannableText(text: String): Spannable? {
        // Newlines become <br> because HTML parsing folds them into spaces; API 24 and up uses the
        // legacy-mode overload.
        return SpannableString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(text.replace("\n", "<br>")))
    }
}
