/*
 * Runs one step of a check chain: it asks the server which payment prompt to show, shows it, and
 * moves the chain on through the CheckReply once the user is done. check fetches the popup, and
 * its type picks one of three prompts: an unpaid-order dialog, a coupon countdown in the home
 * refresh header, or a membership renewal dialog. Before any prompt is shown, a good value is
 * stored through payByAlipay(Int). The dialogs call reply.next() from their dismiss listener, and
 * the coupon header calls it from its own buttons. Paying an unpaid order starts a nested two-step
 * chain that fetches prepay parameters and hands them to PayIml.
 */
package com.brideza.banxue.homepage

import android.graphics.drawable.ColorDrawable
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brideza.banxue.R
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.api.PayIml
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.check.CheckItem
import com.allalix.hfs.check.CheckReply
import com.allalix.hfs.check.runChecks
import com.allalix.hfs.membercenter.enums.Good
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.CommonUtils
import com.allalix.utils.ToastUtils
import com.allalix.utils.extensions.click
import com.allalix.yxdnaui.NewDialog
import com.allalix.yxdnaui.customDialog
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.lives.LiveService
import com.allalix.yxrequest.lives.entity.PaymentPopup
import com.allalix.yxrequest.payments.PaymentsService
import com.allalix.yxrequest.payments.entity.PrepayParams
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CheckMemberItem(activity: BaseActivity) : CheckItem {

    /**
     * Held weakly so a pending request or an open prompt does not keep the activity alive; each
     * method reads it again and does nothing once it is null.
     */
    private var activityRef = WeakReference(activity)
    private var pendingPayType = 0

    /**
     * Holds the last dialog built by showWaitePayDialog or showRenewDialog; each new dialog
     * replaces it, and dismiss() closes whichever one is stored.
     */
    private var dialog: NewDialog?=null

    /**
     * Cancelling the step goes through dismiss(), which closes the stored dialog and hides the
     * coupon header.
     */
    override fun cancel() {
        dismiss()
    }

    /**
     * If the activity is already gone, no request is made and the reply is left untouched. If the
     * response code is not 0, the data is null or the type is none of 1 to 3, the chain moves on
     * at once. Otherwise the matching show method takes over the call to reply.next().
     */
    private fun requestPopup(reply: CheckReply) {
        activityRef.get()?.run {
            addDisposable(ServiceCreator.create(LiveService::class.java)
                    .paymentPopup
                    .compose(YxSchedulers.io_main<YxHttpResult<PaymentPopup>>())
                    .subscribeWith(object : YxSubscriber<YxHttpResult<PaymentPopup>>(){
                        override fun onResult(pop: YxHttpResult<PaymentPopup>) {
                            if (pop.code == 0 && pop.data != null){
                                pop.data?.let {
                                    // 1 待支付订单，2 优惠券，3 会员续费
                                    when (it.type){
                                        1 -> {
                                            // For type 1 the stored good comes from the unpaid
                                            // order, while types 2 and 3 store
                                            // Good.MEMBERSHIP.value. If the nested object is null,
                                            // that branch shows nothing and does not call
                                            // reply.next().
                                            it.noPayGood?.let {
                                                payByAlipay(it.good)
                                                showWaitePayDialog(it, reply)
                                            }
                                        }
                                        2 -> it.coupon?.let {
                                            payByAlipay(Good.MEMBERSHIP.value)
                                            showCouponDialog(it, reply)
                                        }
                                        3 -> it.renew?.let {
                                            payByAlipay(Good.MEMBERSHIP.value)
                                            showRenewDialog(it, reply)
                                        }
                                        else -> reply.next()
                                    }
                                }
                            }else{
                                reply.next()
                            }
                        }
                    }))
        }
    }

    /**
     * Only starts the request; the reply is moved on later, from the network callback or from the
     * user's choice in the prompt.
     */
    override fun check(reply: CheckReply) {
        requestPopup(reply)
    }

    /**
     * Builds a dialog for an order that has not been paid yet. It shows the title, the good's name
     * and the time left before the order is cancelled, plus buttons to pay or to open the member
     * center.
     */
    fun showWaitePayDialog(pay: PaymentPopup.NoPayGood, reply: CheckReply) {
        activityRef.get()?.let { activity ->
            dialog = activity.customDialog dialogView@{
                // Touches outside the dialog do not close it, so it ends only through its buttons
                // or its close icon.
                this@dialogView.dialog.setCanceledOnTouchOutside(false)

                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_waite_pay_order, null, false)
                val tvCancelTime = view.findViewById<TextView>(R.id.tvCancelTime)
                val tvGoodName = view.findViewById<TextView>(R.id.tvGoodName)
                val ivPayBtn = view.findViewById<ImageView>(R.id.ivPayBtn)
                val ivOPenVip = view.findViewById<ImageView>(R.id.ivOPenVip)
                val btnGroup = view.findViewById<Group>(R.id.btnGroup)
                val ivPayBtn1 = view.findViewById<ImageView>(R.id.ivPayBtn1)
                val tvWaitePay = view.findViewById<TextView>(R.id.tvWaitePay)
                tvWaitePay.text = pay.title
                tvGoodName.text = "商品信息：${pay.goodName}"
                var hour = ""
                // remainTime is shown as hours. A value of 50 gives 50/24 = 2 and 50%24 = 2, so
                // the text reads "2天2小时", while 5 gives only "5小时".
                if (pay.remainTime / 24 > 0) {
                    hour = "${pay.remainTime / 24}天" + "${pay.remainTime % 24}小时"
                } else {
                    hour = "${pay.remainTime % 24}小时"
                }
                // Only the duration is wrapped in the colored font tag; the rest of the sentence
                // keeps the view's own color.
                tvCancelTime.text = Html.fromHtml("<font color='#FF5000'>" + hour + "</font>" + "后订单取消")
                // The pay buttons and the member button mark the reply handled and then dismiss
                // the dialog. The dismiss listener then calls reply.next(), so every exit moves
                // the chain on, and the close icon does so without marking it handled.
                ivPayBtn1.click { v ->

                    reply.markHandled(true)
                    // Starts the nested payment chain with the order id and uses payThrough as the
                    // pay type.
                    payment(pay.id, pay.payThrough)
                    this@dialogView.dialog.dismiss()
                }
                ivPayBtn.click { v ->
                    reply.markHandled(true)
                    payment(pay.id, pay.payThrough)
                    this@dialogView.dialog.dismiss()
                }
                ivOPenVip.click { v ->

                    reply.markHandled(true)
                    ARouter.getInstance().build("/app/memberCenter").navigation()
                    this@dialogView.dialog.dismiss()
                }
                view.findViewById<View>(R.id.ivClose).click {

                    this@dialogView.dialog.dismiss()
                }

                // A non-member whose order amount is below 360 sees the button group, for example
                // with an amount of 300. A member, or any order of 360 or more, sees only the
                // single ivPayBtn1.
                if (!HfsCommonPref.isMember() && !(pay.amount >= 360)) {
                    btnGroup.visibility = View.VISIBLE
                    ivPayBtn1.visibility = View.GONE
                } else {
                    btnGroup.visibility = View.GONE
                    ivPayBtn1.visibility = View.VISIBLE
                }

                this@dialogView.contentView = view

                // The only place where this dialog moves the chain on, whichever control closed
                // it.
                this@dialogView.setOnDismissListener { reply.next() }

                // The parent of the dialog's container gets a transparent background, so only the
                // inflated layout is drawn.
                val container = this@dialogView.findViewById<FrameLayout>(R.id.container)
                (container.parent as? ViewGroup)?.background = ColorDrawable(ContextCompat.getColor(activity,R.color.transparent))
            }
            dialog?.show()

        }
    }

    /**
     * Pads a number to two characters: 7 gives "07", 12 gives "12" and 0 gives "00". The countdown
     * passes only values of 0 or more.
     */
    fun formatTime(l:Long):String{
        return if (l.toString().length < 2) "0" + l else "" + l
    }

    /**
     * The coupon is not a dialog: it fills the header of MainActivity's refresh view and shows it.
     * Nothing is shown when the activity is not MainActivity or the header is null. remain is a
     * local copy of remainSec that the countdown decrements.
     */
    fun showCouponDialog(coupon: PaymentPopup.Coupon, reply: CheckReply) {
        var remain = coupon.remainSec
        activityRef.get()?.let {
            if (it is MainActivity){
                it.initRefresh()?.headView?.let { view->
                    (view.findViewById<TextView>(R.id.tvYhTip)).text = coupon.title
                    val tvYhDes = view.findViewById<TextView>(R.id.tvYhDes)
                    val tvYhCash = view.findViewById<TextView>(R.id.tvYhCash)
                    val tvDay = view.findViewById<TextView>(R.id.tvDay)
                    val tvHour = view.findViewById<TextView>(R.id.tvHour)
                    val tvMin = view.findViewById<TextView>(R.id.tvMin)
                    val tvSecond = view.findViewById<TextView>(R.id.tvSecond)
                    val ivYhDes = view.findViewById<ImageView>(R.id.ivYhDes)
                    val ivYhCash = view.findViewById<ImageView>(R.id.ivYhCash)
                    tvYhDes.text = coupon.name
                    tvYhCash.text = CommonUtils.formatNumber(coupon.discountValue)

                    // Ticks once a second on the main thread, and onBackpressureDrop drops ticks
                    // that arrive while the consumer is behind.
                    val subscribe = Flowable.interval(1, TimeUnit.SECONDS).onBackpressureDrop()
                            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : YxSubscriber<Long>() {
                                override fun onResult(t: Long?) {
                                    t?.let { count ->
                                        remain--
                                        if (remain >= 0) {
                                            // remain is split into days, hours, minutes and
                                            // seconds. For example, 90061 gives 1 day, 1 hour, 1
                                            // minute and 1 second, shown as "01" four times.
                                            val day = remain / (24 * 60 * 60)
                                            val hour = remain % (24 * 60 * 60) / (60*60)
                                            val min = remain % (24 * 60 * 60)%(60*60) / 60
                                            val second = remain % (24 * 60 * 60)%(60*60)%60
                                            tvDay.text = formatTime(day)
                                            tvHour.text = formatTime(hour)
                                            tvMin.text = formatTime(min)
                                            tvSecond.text = formatTime(second)
                                        }
                                        // Ticks start at count 0 and remain is decremented before
                                        // it is shown. With remainSec 3 the ticks show 2, 1 and 0,
                                        // and at count 3 nothing is shown and the subscription
                                        // disposes itself.
                                        if (count >= coupon.remainSec && !this.isDisposed) this.dispose()
                                    }
                                }
                            })
                    // Shared by both coupon images: it marks the reply handled, opens recharge,
                    // hides the header, stops the countdown and moves the chain on.
                    val onRecharge:((View)->Unit) = {v: View ->
                        reply.markHandled(true)
                        ARouter.getInstance().build("/user/activity/RechargeActivity").navigation()
                        view.visibility = View.GONE
                        if (!subscribe.isDisposed) subscribe.dispose()
                        reply.next()
                    }
                    // The dismiss icon does the same as recharge but does not mark the reply
                    // handled or navigate.
                    view.findViewById<View>(R.id.ivDismiss).click { v: View ->
                        view.visibility = View.GONE
                        if (!subscribe.isDisposed) subscribe.dispose()
                        reply.next()
                    }
                    ivYhDes.click (onRecharge)

                    ivYhCash.click (onRecharge)
                    // The countdown is also handed to the activity's addDisposable, besides the
                    // dispose calls in the click handlers.
                    activityRef.get()?.addDisposable(subscribe)
                    // The header becomes visible only after its texts, countdown and click
                    // handlers are set up.
                    view.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Builds the renewal dialog. When remainDay is exactly 0f it uses the buy-member images and
     * routes to the member center; otherwise it uses the renew images and routes to recharge.
     */
    fun showRenewDialog(renew: PaymentPopup.Renew, reply: CheckReply) {
        activityRef.get()?.let { act->
            dialog = act.customDialog {
                this@customDialog.dialog.setCanceledOnTouchOutside(false)
                val view = LayoutInflater.from(act).inflate(R.layout.dialog_custom_member_remain, null, false)
                val tvRemainTitle = view.findViewById<TextView>(R.id.tvRemainTitle)

                val ivEquityIntroduce = view.findViewById<ImageView>(R.id.ivEquityIntroduce)
                val tvEquity = view.findViewById<TextView>(R.id.tvEquity)

                val tvMemberName = view.findViewById<TextView>(R.id.tvMemberName)
                val ivBtnRenew = view.findViewById<ImageView>(R.id.ivBtnRenew)
                ivBtnRenew.click {
                    this@customDialog.dialog.dismiss()
                }
                tvRemainTitle.text = renew.title

                tvEquity.text = renew.subTitle
                tvMemberName.text = renew.good
                ivEquityIntroduce.setImageDrawable(ContextCompat.getDrawable(act, if (renew.remainDay == 0f) R.drawable.icon_equity_introduce else R.drawable.icon_equity_introduce_1))
                ivBtnRenew.setImageDrawable(ContextCompat.getDrawable(act, if (renew.remainDay == 0f) R.drawable.icon_bug_member_btn else R.drawable.icon_renew_btn))
                // Marks the reply handled, navigates by remainDay and dismisses the dialog; the
                // dismiss listener then moves the chain on.
                ivBtnRenew.click {

                    reply.markHandled(true)
                    if (renew.remainDay == 0f)
                        ARouter.getInstance().build("/app/memberCenter").navigation()
                    else
                        ARouter.getInstance().build("/user/activity/RechargeActivity").navigation()
                    this@customDialog.dialog.dismiss()
                }
                view.findViewById<View>(R.id.ivClose).click {
                    this@customDialog.dialog.dismiss()
                }
                this@customDialog.contentView = view
                // Every way this dialog closes, whether a button, the close icon or cancel(), ends
                // here and calls reply.next().
                this@customDialog.setOnDismissListener {
                    reply.next()
                }
                val container = this@customDialog.findViewById<FrameLayout>(R.id.container)
                (container.parent as? ViewGroup)?.background = ColorDrawable(ContextCompat.getColor(act,R.color.transparent))
            }
            dialog?.show()

        }
    }

    /**
     * Runs two CheckItems in order through runChecks. The first fetches prepay parameters for the
     * order id and passes them on with putResult. The second reads them back with readResult and
     * starts the payment that fits payType.
     */
    private fun payment(id: String, payType: Int) {
        activityRef.get()?.let { activity->
            val items = ArrayList<CheckItem>()
            // 获取支付信息
            items.add(object : CheckItem {

                override fun check(reply: CheckReply) {
                    // The progress view opens here and is hidden in doFinally, whether the request
                    // succeeds, fails or is disposed.
                    activity.showProgress("")
                    activity.addDisposable(ServiceCreator.create(PaymentsService::class.java)
                            .getPrepayParams(id, 1)
                            .compose(YxSchedulers.io_main<YxHttpResult<PrepayParams>>())
                            .doFinally(Action { activity.hideProgress() })
                            .subscribeWith(object : YxSubscriber<YxHttpResult<PrepayParams>>() {
                                override fun onResult(t: YxHttpResult<PrepayParams>) {
                                    // When the code is not 0, the server message is shown and
                                    // next() is not called, so the pay step never runs.
                                    if (t.code != 0) {
                                        ToastUtils.toast(activity, t.msg)
                                    } else {
                                        // The parameters must be stored before next() so that the
                                        // second item can read them back.
                                        reply.putResult(t.data)
                                        reply.next()
                                    }
                                }
                            }))

                }

                override fun cancel() {
                }
            })

            // 去支付
            items.add(object : CheckItem {
                override fun check(reply: CheckReply) {
                    // If the stored result is missing or of another type, the cast gives null and
                    // this step does nothing.
                    val data = reply.readResult() as? PrepayParams
                    if (data != null) {
                        when {
                            // An order that is already complete only gets a toast, posted to the
                            // UI thread, and no payment is started.
                            data.isComplete -> {
                                activity.runOnUiThread {
                                    ToastUtils.toast(activity, "订单已支付过了")
                                }
                                return
                            }
                            // Pay type 14 passes the whole PrepayParams to prepay; any other type
                            // uses the alipayArg string instead.
                            payType == 14 -> pay( data)
                            else -> {
                                // A null alipayArg becomes empty, which leads to the network error
                                // toast instead of a payment.
                                var s = data.alipayArg?:""
                                if (!TextUtils.isEmpty(s)){
                                    payByAlipay(s)
                                }else{
                                    ToastUtils.toastRes(activity, R.string.error_msg_network)
                                }
                            }
                        }

                    }
                }

                override fun cancel() {

                }
            })

            // Starts the two steps with a completion callback that does nothing.
            runChecks(items)  {  }
        }
    }

    /**
     * Returns null when the activity is gone, so the callers start no payment. Each callback reads
     * the reference again when it fires to show its toast.
     */
    private fun createPayIml(): PayIml? {
        return when (activityRef.get()) {
            null -> null
            else -> PayIml().onSuccess {
                ToastUtils.toast(activityRef.get(), "支付成功")
            }.onCancel {
                ToastUtils.toast(activityRef.get(), "支付取消")
            }.onFailure {
                ToastUtils.toast(activityRef.get(), "支付失败")
            }
        }
    }
    /**
     * The popup names the good (membership ...) the user is asked to pay for; it is kept as the
     * pay type of the payment the dialog may start.
     */
    private fun payByAlipay(good: Int) {
        pendingPayType = good
    }

    /**
     * This String overload hands the Alipay argument to PayIml, unlike the Int overload, which
     * only stores the good.
     */
    private fun payByAlipay(s: String) {
        activityRef.get()?.let { act ->
            createPayIml()?.alipay(s, act)
        }
    }

    private fun pay( data: PrepayParams) {
        activityRef.get()?.let { act->
            createPayIml()?.prepay(data, act)
        }
    }

    /**
     * The refresh header is hidden only when the activity is MainActivity and the header is not
     * null.
     */
    private fun dismiss() {
        dialog?.dismiss()
        activityRef.get()?.let {
            if (it is MainActivity){
                it.initRefresh()?.headView?.visibility = View.GONE
            }
        }
    }
}
