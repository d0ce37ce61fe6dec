/*
 * Shows a floating coupon banner: a name with the discount highlighted in larger yellow text, and
 * a countdown shown as hours:minutes:seconds. startCountDown drives it all: it stops any running
 * timer, hides the container when no time is left, builds the styled name, then starts a
 * one-second CountDownTimer whose ticks call renderTime. When the timer ends, the container is
 * hidden and the listener from setOnCountDownEndListener is called. The countdown runs until it
 * ends or cancelTimer is called.
 */
package com.allalix.hfs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.allalix.hfs.R
import com.allalix.utils.CommonUtils

class CouponFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var countDownEndListener: (() -> Unit)? = null

    private var container:ConstraintLayout? = null

    private var nameView: TextView? = null

    private var timeView: TextView? = null

    /**
     * Held so a later startCountDown or cancelTimer can stop the running countdown.
     */
    private var timer: CountDownTimer? = null

    private val timeFormat = "%02d:%02d:%02d"

    init {
        initViews()
    }


    @SuppressLint("MissingInflatedId")
    private fun initViews() {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_float_coupon, this, true)
        nameView = root.findViewById<TextView>(R.id.tvName)
        timeView = root.findViewById(R.id.tvTime)
        container = root.findViewById<ConstraintLayout?>(R.id.container)
    }

    fun setOnCountDownEndListener(listener: () -> Unit) {
        this.countDownEndListener = listener
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startCountDown(name: String, discount: Float, time: Long) {
        // Stops a previous countdown first; otherwise two timers would keep writing to timeView
        // and each would call the end listener.
        cancelTimer()
        if (time <= 0L) {
            container?.isGone = true
            return
        } else {
            container?.isVisible = true
        }

        // The discount is multiplied by ten for display: 0.75 becomes 7.5 and shows as "7.5",
        // while 0.5 becomes 5.0 and shows as "5". Every "$" in name is replaced with that text.
        val discountStr = formatNumber(discount * 10)
        val tempName = name.replace("$", discountStr)

        val spanStr = SpannableString(tempName).apply {
            // If name has no "$", indexOf may return -1; the text is then shown without spans.
            val startIndex = tempName.indexOf(discountStr)
            if (startIndex < 0) return@apply
            setSpan(
                AbsoluteSizeSpan(CommonUtils.toPx(14f)),
                startIndex,
                startIndex + discountStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#E8FF00")),
                startIndex,
                startIndex + discountStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        nameView?.text = spanStr

        // Counts down from time in milliseconds and ticks once a second; onFinish shows 00:00:00
        // before hiding the container.
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                renderTime(0)
                container?.isGone = true
                countDownEndListener?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                renderTime(millisUntilFinished)
            }
        }.start()
    }

    private fun formatNumber(number: Float): String {
        // A zero remainder modulo 1 means a whole value, so the trailing ".0" is dropped.
        return if (number % 1 == 0f) {
            number.toInt().toString()
        } else {
            number.toString()
        }
    }

    private fun renderTime(timeInMilliseconds: Long) {
        // Leftover milliseconds are dropped. For example, 3,725,000 ms gives 3725 s, which is 1 h,
        // 2 min and 5 s, shown as "01:02:05". Hours are not capped at 24.
        val seconds = (timeInMilliseconds / 1000).toInt()
        val hour = seconds / 3600
        val minutes = seconds % 3600 / 60
        val sec = seconds % 60
        timeView?.text = String.format(timeFormat, hour, minutes, sec)
    }

}
