/*
 * Shows a full-screen coupon popup. The popup enlarges the discount inside the coupon name and
 * counts down to the coupon's end time. The constructor inflates the views, wires the close
 * controls and installs a dismiss listener. setData fills in the content and starts a one-second
 * Rx interval on the io scheduler; each tick posts to a main-looper Handler, which runs the
 * countTime lambda to update the views. show attaches the window to the Activity's decor view.
 * Every close path goes through dismissPopup, which stops the interval and drops any queued ticks.
 */
package com.brideza.banxue.homepage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideza.banxue.R
import com.allalix.hfs.Constants
import com.allalix.hfs.action.ActionPointHelper
import com.allalix.hfs.action.ActionTask
import com.allalix.hfs.base.BaseView
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.utils.extensions.onViewClick
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.CommonUtils
import com.allalix.yxrequest.action.ActionKeyReq
import com.allalix.yxrequest.popup.entity.Popup

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * mContext must be a BaseView, or the cast in init throws; it must also be an Activity, or show
 * does nothing. actionType 1 makes the close icon play the shrink animation before dismissing.
 * closeListener receives the coupon name, the discount and the remaining time in milliseconds.
 */
class HomeAdPopupWindow(private val mContext: Context, private var actionType: Int?, private var closeListener: ((String, Float, Long) -> Unit)?) {

    private var rootView: View? = null
    private var contentLayout: ConstraintLayout? = null
    private var containerLayout: ConstraintLayout? = null
    private var tvTitle: TextView? = null
    private var tvHour: TextView? = null
    private var tvMin: TextView? = null
    private var tvSecond: TextView? = null
    private var tvName: TextView? = null
    private var ivClose: ImageView? = null
    private var btnUserConpon: Button? = null
    private var popupWindow: PopupWindow? = null
    private var countTimeDisposable:Disposable?=null

    private var popupAid ="new_user_popup"
    private var popupCid = "vip_show_pop"

    private var actionPointHelper: ActionPointHelper? = null


    /**
     * Seconds left until the coupon's endTime. Each tick decrements it, and it is reported times
     * 1000 on dismiss.
     */
    private var totalTimes: Long = 0L
    /**
     * Read once at construction, before show can run, so it does not follow later showing state.
     */
    val isInitiallyShowing: Boolean

    //控制倒计时
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Ticks arrive on an io thread, but this runs on the main looper, so countTime can update
        // TextViews directly.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            countTime?.invoke()
        }
    }
    /**
     * Stays null until setData assigns it, so ticks handled before then do nothing.
     */
    private var countTime: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(mContext)
        rootView = inflater.inflate(R.layout.home_ad_popup, null)
        containerLayout = rootView?.findViewById(R.id.container)
        contentLayout = rootView?.findViewById(R.id.contentCl)
        tvTitle = rootView?.findViewById(R.id.tvTitle)
        tvHour = rootView?.findViewById(R.id.tvHour)
        tvMin = rootView?.findViewById(R.id.tvMin)
        tvSecond = rootView?.findViewById(R.id.tvSecond)
        tvName = rootView?.findViewById(R.id.tvName)
        ivClose = rootView?.findViewById(R.id.ivClose)
        btnUserConpon = rootView?.findViewById(R.id.useCouponBtn)
        // Clicks that reach the root dismiss immediately, with no animation and no close report.
        rootView?.setOnClickListener {
            dismissPopup()
        }
        ivClose?.onViewClick {
            // Blocks further taps while the one-second shrink animation is running.
            ivClose?.isClickable = false
            if (actionType != 1) {
                dismissPopup()
            } else {
                startScaleAndMoveAnimation(contentLayout) {
                    dismissPopup()
                }
            }
            actionPointHelper?.reportAction("new_user_popup","newuserpop_click_close")
        }

        popupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isFocusable = true
        // Lets the full-screen window extend past the normal screen bounds.
        popupWindow?.isClippingEnabled = false

        popupWindow?.setOnDismissListener {
            // Needs setData to have stored a coupon with a non-null name and discount, or the !!
            // throws. With 90 seconds left, 90000 ms is passed.
            closeListener?.invoke(popup?.coupon?.name!!, popup?.coupon?.discount!!, totalTimes * 1000)
        }

        actionPointHelper = ActionPointHelper(mContext as BaseView)

        isInitiallyShowing = popupWindow?.isShowing ?: false
    }

    /**
     * 显示弹框
     */
    fun show() {
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = false
        mContext.let {
            (it as? Activity)?.window?.decorView?.let { view ->
                popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
                actionPointHelper?.reportAction("new_user_popup","newuserpop_show")
            }
        }

    }


    private var popup: Popup? = null
    /**
     * 设置弹框内容
     */
    fun setData(popup: Popup) {
        this.popup = popup
        tvTitle?.text = this.popup?.title
        // The discount is scaled by 10 and then formatted: 0.75 gives 7.5 and "7.5", while 0.5
        // gives 5.0 and "5".
        val discountStr = formatDiscount((this.popup?.coupon?.discount ?: 0f) * 10)
        // The "$" placeholder in the coupon name is replaced by the formatted discount, and that
        // substring is then enlarged to 76sp. If the name has no "$" and does not otherwise
        // contain the discount text, indexOf returns -1 and no span is applied.
        val nameStr = this.popup?.coupon?.name!!.replace("$", discountStr)
        val spannableString = SpannableString(nameStr)
        val startIndex = nameStr.indexOf(discountStr)
        val size = CommonUtils.sp2px(76f)
        if (startIndex >= 0) {
            spannableString.setSpan(AbsoluteSizeSpan(size), startIndex, startIndex + discountStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvName?.text = spannableString

        val endTime = this.popup?.coupon?.endTime ?: 0L
        // Integer division rounds down, so 10500 ms left gives 10. If the time has already passed,
        // the early return also skips wiring the coupon button below.
        totalTimes = (endTime - System.currentTimeMillis()) / 1000
        if (totalTimes <= 0) {
            return
        }
        //倒计时
        countTimeDisposable = Flowable.intervalRange(0, totalTimes + 1, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : YxSubscriber<Long>() {
                override fun onResult(time: Long?) {
                    handler.sendEmptyMessage(0)
                }
            })

        (mContext as? BaseView)?.addDisposable(countTimeDisposable)

        // Ticks are handled on the main looper, so if setData runs on the main thread, this
        // assignment happens before the first queued tick is processed.
        countTime = {
            --totalTimes
            if (totalTimes >= 0) {
                // Whole days are discarded: 90061 s reduces to 3661 s and displays as 01:01:01.
                val hour = (totalTimes % (3600 * 24)) / 3600
                val min = ((totalTimes % (3600 * 24)) % 3600) / 60
                val second = ((totalTimes % (3600 * 24)) % 3600) % 60
                tvHour?.text = padTwoDigits(hour)
                tvMin?.text = padTwoDigits(min)
                tvSecond?.text = padTwoDigits(second)
            } else {
                // Reached when the counter drops below zero, one tick after 00:00:00 is shown.
                dismissPopup()
            }
        }
        btnUserConpon?.onViewClick {
            // Opens the member page first; dismissPopup then fires closeListener.
            launchMemberWebView()
            actionPointHelper?.reportAction("enter_vip","vip_show_pop")
            actionPointHelper?.reportAction("new_user_popup","newuserpop_click_getitnow")
            dismissPopup()
        }

    }


    /**
     * dismiss runs the OnDismissListener before the timer is stopped. Repeated calls do no harm,
     * because disposal is guarded and removing messages has no effect when none are queued.
     */
    private fun dismissPopup() {
        popupWindow?.dismiss()
        if (countTimeDisposable != null && !countTimeDisposable!!.isDisposed){
            countTimeDisposable!!.dispose()
        }
        cancelCountDown()
    }

    //取消倒计时
    private fun cancelCountDown() {
        // Clears ticks already queued by sendEmptyMessage(0), which could otherwise run countTime
        // after the window closes.
        handler.removeMessages(0)
    }


    private fun launchMemberWebView() {
        val intent = Intent(mContext, WebViewActivity::class.java)
        // The popup's aid and cid identifiers are appended as query parameters to the member page
        // URL.
        intent.putExtra("url", Constants.getH5Url("memberPages/member/member") + "?aid=$popupAid&cid=$popupCid")
        intent.putExtra("IS_HIDE_TITLE",true)
        mContext.startActivity(intent)
    }

    private fun formatDiscount(discount: Float): String {
        // A value with no fractional part drops its ".0": 8.0 gives "8".
        return if ((discount % 1) == 0f) discount.toInt().toString() else discount.toString()
    }

    private fun padTwoDigits(time: Long): String {
        // Single digits get a leading zero, so 5 becomes "05". Values of two digits or more are
        // returned unchanged.
        return if (time.toString().length < 2) "0" + time else time.toString()
    }

    /**
     * Fire-and-forget report whose result and error are both ignored. It is tied to the host's
     * disposables.
     */
    private fun sendActionRequest(request: ActionKeyReq) {
        val action = ActionTask()
        (mContext as BaseView).addDisposable(action.reportByKey(request)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {}))
    }

    /**
     * Shrinks the view to 65x78 dp and slides it toward the parent's bottom-right corner over one
     * second, then calls function. If view is null, function never runs and the popup stays open.
     */
    private fun startScaleAndMoveAnimation(view: View?, function: () -> Unit) {

        // post defers the work until after layout, so width and height are measured rather than
        // zero.
        view?.post {
            // A top-left pivot keeps the animated x and y as the top-left of the shrunk box.
            view.pivotX = 0f
            view.pivotY = 0f
            val targetWidth = CommonUtils.dp2px(65f)
            val targetHeight = CommonUtils.dp2px(78f)
            val scaleX = targetWidth / view.width.toFloat()
            val scaleY = targetHeight / view.height.toFloat()
            val px = CommonUtils.dp2px(10f)
            val py = CommonUtils.dp2px(90f)
            // These leave a 10 dp right margin and a 90 dp bottom margin. For example, with a 1080
            // px parent and 3 px per dp, x = 1080 - 30 - 195 = 855.
            val x = (view.parent as ViewGroup).width - px - targetWidth
            val y = (view.parent as ViewGroup).height - py - targetHeight
            val animXscale = ObjectAnimator.ofFloat(view, "scaleX", 1f,  scaleX).apply {
                duration = 1000
            }
            val animYscale = ObjectAnimator.ofFloat(view, "scaleY", 1f,  scaleY).apply {
                duration = 1000
            }
            val animFromX = ObjectAnimator.ofFloat(view, "x", view.x, x.toFloat()).apply {
                duration = 1000
            }
            val animFromY = ObjectAnimator.ofFloat(view, "y", view.y, y.toFloat()).apply {
                duration = 1000
            }
            AnimatorSet().run {
                playTogether(animXscale, animYscale, animFromX, animFromY)
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        function.invoke()
                    }
                })
            }
        }

    }


}
