/*
 * Runs a two-step phone change in which the activity owns the new number, the presenter and the
 * countdown timer, and its fragments call back into it. ModifyPhoneFragment passes a number to
 * goToVerifyCode, and the presenter sends a code to it. onVerifyCodeSent swaps in
 * VerityCodeFragment on the first send only, then starts a 60-second countdown whose ticks go to
 * whichever CountdownListener is registered. commitVerifyCode submits the code with the stored
 * number. onPhoneChanged caches the number, returns RESULT_OK and closes the screen.
 */
package com.allalix.user.set.activity

import android.os.Bundle
import android.os.CountDownTimer
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.base.BaseActivity
import com.allalix.user.R
import com.allalix.user.set.fragment.ModifyPhoneFragment
import com.allalix.user.set.fragment.VerityCodeFragment
import com.allalix.user.set.presenter.ChangePhoneContract
import com.allalix.user.set.presenter.ChangePhonePresenter
import com.allalix.utils.ToastUtils

/**
 * Change the bound phone: enter the new number (ModifyPhoneFragment), then the SMS code sent to it
 * (VerityCodeFragment, with a 60 s resend countdown driven from here).
 */
class ChangePhoneActivity : BaseActivity(), ChangePhoneContract.View {

    /**
     * Receives the resend countdown; onTick gets the whole seconds left, truncated, so 59,400 ms
     * remaining is reported as 59.
     */
    interface CountdownListener {
        fun onTick(i: Int)

        fun onFinish()

        fun onStart()
    }

    private lateinit var presenter: ChangePhonePresenter
    private var countdownListener: CountdownListener? = null
    private var timer: CountDownTimer? = null
    /**
     * Empty until goToVerifyCode sets it; resends and the final commit reuse it, so they always
     * use the number the first code went to.
     */
    private var newPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_change_phone)
        findViewById<android.view.View>(R.id.iv_change_phone_back).setOnClickListener { onBackPressed() }
        presenter = ChangePhonePresenter(this)
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_change_phone, ModifyPhoneFragment())
                .commitAllowingStateLoss()
    }

    /** From ModifyPhoneFragment: send the code to the new number. */
    fun goToVerifyCode(phone: String) {
        newPhone = phone
        requestVerifyCode(false)
    }

    fun requestVerifyCode(resend: Boolean) {
        presenter.sendVerifyCode(newPhone, "", resend)
    }

    fun commitVerifyCode(code: String) {
        presenter.changePhone(newPhone, code)
    }

    fun setCountdownListener(listener: CountdownListener?) {
        countdownListener = listener
    }

    override fun onVerifyCodeSent(resend: Boolean) {
        if (!resend) {
            val fragment = VerityCodeFragment()
            // The code page gets the new number under the "phone" argument.
            fragment.arguments = Bundle().apply { putString("phone", newPhone) }
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_change_phone, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            // Runs the pending replace immediately instead of on a later main-loop pass, so the
            // new fragment is attached before startCountdown notifies the listener.
            supportFragmentManager.executePendingTransactions()
        }
        startCountdown()
    }

    private fun startCountdown() {
        // Cancelling first makes a resend restart from 60 seconds instead of running two timers
        // into the same listener.
        timer?.cancel()
        countdownListener?.onStart()
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownListener?.onTick((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                countdownListener?.onFinish()
            }
        }.start()
    }

    override fun onPhoneChanged(phome: String) {
        UserInfoSPCache.setPhone(phome)
        ToastUtils.showShort(this, "手机号修改成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // Stopping the timer keeps ticks from reaching the listener after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
