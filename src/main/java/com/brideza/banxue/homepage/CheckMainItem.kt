/*
 * Checks whether the server has a new-user coupon popup and, for a type-1 popup with time left,
 * shows a dialog with a live hours/minutes/seconds countdown; in every other case it calls
 * reply.proceed() so the check chain moves on. The countdown ticks on an RxJava interval on an IO
 * thread, and each tick only posts an empty message to a main-looper Handler, which runs the
 * pendingAction closure built inside the dialog. The dialog can close through the close button's
 * shrink animation, the use-coupon button, or the timer running out. Each of these ends in the one
 * dismiss listener, which stops the timer, proceeds the chain, clears queued ticks and reports the
 * coupon to closeListener.
 */
package com.brideza.banxue.homepage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brideza.banxue.R
import com.allalix.hfs.Constants
import com.allalix.hfs.action.ActionTask
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.check.CheckItem
import com.allalix.hfs.check.CheckReply
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.utils.extensions.click
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.CommonUtils
import com.allalix.yxdnaui.NewDialog
import com.allalix.yxdnaui.ayxDialog
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.action.ActionKeyReq
import com.allalix.yxrequest.enums.PopupType
import com.allalix.yxrequest.popup.PopupService
import com.allalix.yxrequest.popup.entity.Popup
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The activity is held only through a WeakReference, so each use goes through activityRef?.get()
 * and does nothing once the activity has been collected.
 */
class CheckMainItem(activity: BaseActivity, private var closeListener: ((name: String, discount: Float, remainTime: Long) -> Unit)?) : CheckItem {

    private var timerDisposable: Disposable? = null
    private var dialog: NewDialog? = null
    /**
     * Holds the per-second countdown step set by showGetCouponDialog; while it is null, handled
     * messages do nothing.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Bound to the main looper, so pendingAction, which writes TextViews and dismisses the dialog,
     * runs on the UI thread even though the interval emits on an IO scheduler.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            pendingAction?.invoke()
        }
    }
    private var activityRef: WeakReference<BaseActivity>? = null
    /**
     * Set once the coupon popup response arrives; used both in the click report and as query
     * parameters of the web page URL.
     */
    private var aid: String = ""
    private var cid: String = ""

    init {
        activityRef = WeakReference(activity)
    }

    override fun check(reply: CheckReply) {
        fetchNewerCouponPopup(reply)
    }

    override fun cancel() {
        dismissDialog()
    }

    /**
     * 新用户专属弹窗
     *
     */
    private fun fetchNewerCouponPopup(reply: CheckReply) {
        // If the activity is already gone, no request is made and reply is not advanced here.
        activityRef?.get()?.addDisposable(ServiceCreator.create(PopupService::class.java)
            .fetchUserPopup(PopupType.NEWER_COUPON.type)
            .compose(YxSchedulers.io_main())
            .subscribeWith(object : YxSubscriber<YxHttpResult<Popup>>() {
                override fun onNext(pop: YxHttpResult<Popup>) {
                    // A non-zero code, null data, or a popup type other than 1 all call
                    // reply.proceed() at once; a type-1 popup passes reply to the dialog, which
                    // proceeds it on dismiss.
                    if (pop.code == 0 && pop.data != null) {
                        val popupData = pop.data
                        popupData?.let { popup ->
                            // 新用户的code
                            aid = "new_user_popup"
                            cid = "sy_tc"
                            if (popup.type == 1f) {
                                // 优惠券
                                showGetCouponDialog(popup, reply)
                            } else {
                                reply.proceed()
                            }
                        }
                    } else {
                        reply.proceed()
                    }
                }
            })
        )
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showGetCouponDialog(popupData: Popup, reply: CheckReply?) {
        // Whole seconds left until the coupon's endTime in epoch milliseconds; for example, 90,500
        // ms ahead gives 90. A missing coupon counts as endTime 0, so the result is negative and
        // the chain proceeds.
        var remainTime = ((popupData.coupon?.endTime ?: 0L) - System.currentTimeMillis()) / 1000

        if (remainTime <= 0) {
            reply?.proceed()
            return
        }
        // intervalRange emits rangTotalTime values, one per second starting at once. With 90 s
        // left, ticks 1 to 91 show 89 down to 0, and the 91st tick drops remainTime to -1, which
        // triggers the dismiss.
        val rangTotalTime = remainTime + 1

        val act = activityRef?.get() ?: return
        dialog =
            ayxDialog(act) {
                dialog.setCanceledOnTouchOutside(false)
                val contentView = LayoutInflater.from(act).inflate(R.layout.popup_coupon, null, false)
                val containerFl = findViewById<FrameLayout>(R.id.container)
                val contentCl = contentView.findViewById<ConstraintLayout>(R.id.contentCl)
                val tvHour = contentView.findViewById<TextView>(R.id.tvHour)
                val tvMin = contentView.findViewById<TextView>(R.id.tvMin)
                val tvSecond = contentView.findViewById<TextView>(R.id.tvSecond)
                val tvName = contentView.findViewById<TextView>(R.id.tvName)
                val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
                contentView.findViewById<TextView>(R.id.tvTitle).text = popupData.title

                // The discount is scaled by 10 before formatting, so 0.5 shows as "5" and 0.75 as
                // "7.5".
                val formatDiscount = formatDiscount((popupData.coupon?.discount ?: 0f) * 10)
                // Each "$" in the coupon name template is replaced by the formatted discount, and
                // the first match of that text is enlarged to 76sp.
                val actText = popupData.coupon?.name!!.replace("$", formatDiscount)
                val span = SpannableString(actText)
                val start = actText.indexOf(formatDiscount)
                span.setSpan(
                    AbsoluteSizeSpan(CommonUtils.sp2px(76f)),
                    start,
                    start + formatDiscount.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvName.text = span
                ivClose.click {
                    // Clicks are turned off first so a second tap cannot start another animation;
                    // the dialog closes only once the animation ends.
                    ivClose.isClickable = false
                    animatorMove(containerFl, contentCl) {
                        dialog.dismiss()
                    }
                }

                pendingAction = {
                    remainTime--
                    if (remainTime >= 0) {
                        // Days are dropped by the modulo 86400, so only the time within a day is
                        // shown; 3725 s shows as 01:02:05.
                        tvHour.text = formatTwoDigits(remainTime % (24 * 3600) / 3600)
                        tvMin.text = formatTwoDigits(remainTime % (24 * 3600) % 3600 / 60)
                        tvSecond.text = formatTwoDigits(remainTime % (24 * 3600) % 3600 % 60)
                    } else {
                        dialog.dismiss()
                    }
                }

                val useCouponBtn = contentView.findViewById<View>(R.id.useCouponBtn)
                useCouponBtn.click {
                    val actionKeyReq = ActionKeyReq("click", aid, "", cid)
                    runActionTask(actionKeyReq)
                    // setAct is called before dismiss, because dismiss runs the listener that
                    // calls reply.proceed().
                    reply?.setAct(true)
                    openWebView()
                    dialog.dismiss()
                }

                // Every way of closing passes through here, so timer disposal, chain progress and
                // the closeListener report happen once per dialog; the remaining time is passed as
                // milliseconds.
                setOnDismissListener {
                    timerDisposable?.run { if (!isDisposed) dispose() }
                    reply?.proceed()
                    cancelPendingMessages()
                    closeListener?.invoke(
                        popupData.coupon?.name!!,
                        popupData.coupon?.discount!!,
                        remainTime * 1000
                    ) // 毫秒
                }

                // 每秒通知主线程刷新倒计时
                timerDisposable = Flowable.intervalRange(0, rangTotalTime, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : YxSubscriber<Long>() {
                        // Only signals the main thread; the decrement and the UI update happen in
                        // pendingAction on the Handler.
                        override fun onNext(aLong: Long?) {
                            handler?.sendEmptyMessage(0)
                        }
                    })
                // The timer subscription is also handed to the activity's addDisposable alongside
                // the dismiss-time disposal.
                activityRef?.get()?.addDisposable(timerDisposable)
                setContentView(contentView)
                // Looks the container up again after setContentView and makes its parent's
                // background transparent.
                val currentContainer = findViewById<FrameLayout>(R.id.container)
                val parent = currentContainer.parent as? ViewGroup
                parent?.background = ColorDrawable(ContextCompat.getColor(act, R.color.transparent))

                dialog.setOnShowListener { }
            }

        dialog?.show()
    }

    private fun formatDiscount(discount: Float): String {
        // A value with no fractional part loses its ".0", so 8.0 gives "8" and 7.5 stays "7.5".
        return if (discount % 1 == 0f) {
            discount.toInt().toString()
        } else {
            discount.toString()
        }
    }

    private fun runActionTask(actionKeyReq: ActionKeyReq) {
        // Reports without waiting for a result; both callbacks are empty, so success and error are
        // ignored.
        activityRef?.get()?.addDisposable(
            ActionTask()
                .reportByKey(actionKeyReq)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }


    /**
     * @param originalCoupon 决定动画终点位置的容器view
     * @param currentCoupon 执行缩放和移动动画的view
     */
    private fun animatorMove(originalCoupon: View, currentCoupon: View, dismiss: () -> Unit) {
        // Posted so widths and heights are measured before the scale targets are computed. The
        // card shrinks to 65x77dp: if it is 600px wide and 65dp is 195px, scaleX ends at 0.325.
        originalCoupon.post {
            val totalWidth = currentCoupon.width
            val totalHeight = currentCoupon.height
            val scaleXEnd = CommonUtils.dp2px(65f).toFloat() / totalWidth
            val scaleYEnd = CommonUtils.dp2px(77f).toFloat() / totalHeight
            val targetWidth = originalCoupon.width - (totalWidth * scaleXEnd).toInt()
            val targetHeight = originalCoupon.height - (totalHeight * scaleYEnd).toInt()
            val animatorSet = AnimatorSet()
            val animators = arrayOf(
                ObjectAnimator.ofFloat(currentCoupon, "scaleX", 1f, scaleXEnd),
                ObjectAnimator.ofFloat(currentCoupon, "scaleY", 1f, scaleYEnd),
                ObjectAnimator.ofFloat(
                    currentCoupon,
                    "translationX",
                    currentCoupon.x,
                    targetWidth - currentCoupon.x
                ),
                ObjectAnimator.ofFloat(
                    currentCoupon,
                    "translationY",
                    currentCoupon.y,
                    targetHeight - currentCoupon.y
                )
            )

            animatorSet.playTogether(*animators)
            // The listener is added after start() on the same thread, so it is in place before the
            // 2-second animation can end and call dismiss.
            animatorSet.duration = 2000
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
        }
    }

    private fun openWebView() {
        // Opens the member web page with aid and cid as query parameters and asks the web activity
        // to hide its title.
        activityRef?.get()?.let {
            val intent = Intent(it, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "${Constants.buildMobileWebUrl("memberPages/member/member")}?aid=${aid}&cid=${cid}"
            )
            intent.putExtra("IS_HIDE_TITLE", true)
            it.startActivity(intent)
        }
    }

    private fun formatTwoDigits(num: Long): String {
        // Adds a leading zero to single-digit values: 7 becomes "07" and 12 stays "12".
        return if (num.toString().length < 2) "0$num" else num.toString()
    }

    private fun cancelPendingMessages() {
        // Drops tick messages that are still queued so pendingAction does not run again after the
        // dialog has closed.
        handler?.removeMessages(0)
    }

}
