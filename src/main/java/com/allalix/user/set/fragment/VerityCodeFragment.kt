/*
 * Shows the phone number from the "phone" argument and lets the user request and submit a
 * verification code through ChangePhoneActivity. It registers a CountdownListener with the
 * activity in onActivityCreated and clears it in onDestroyView, so countdown events update
 * getCodeTv only while the views exist. onStart shows 60s, each onTick shows the remaining seconds
 * with the button disabled, and onFinish re-enables it with retry text. The casts here are plain,
 * so a host other than ChangePhoneActivity throws ClassCastException.
 */
package com.allalix.user.set.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allalix.hfs.base.BaseFragment
import com.allalix.user.R
import com.allalix.user.set.activity.ChangePhoneActivity
import com.allalix.utils.extensions.onClick
import kotlinx.android.synthetic.main.fragment_verify_code.*

class VerityCodeFragment : BaseFragment() {

    // Lateinit and assigned in onActivityCreated; reading it earlier throws.
    lateinit var countDownListener: ChangePhoneActivity.CountdownListener

    @SuppressLint("SetTextI18n")
    private fun showCountdown(i: Int) {
        getCodeTv.isEnabled = false
        getCodeTv.text = "${i}s"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument shows an empty label rather than failing.
        val phone = arguments?.getString("phone") ?: ""
        currentPhoneTv.text = phone
        commitBtn.isEnabled = false
        codeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only input enables the button; the empty check on commit catches it
                // after trimming.
                commitBtn.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
        getCodeTv.onClick {
            (requireActivity() as ChangePhoneActivity).requestVerifyCode(true)
        }
        // The activity's countdown drives these callbacks; the fragment only renders them.
        countDownListener = object : ChangePhoneActivity.CountdownListener {
            override fun onTick(i: Int) {
                showCountdown(i)
            }

            override fun onFinish() {
                getCodeTv.isEnabled = true
                getCodeTv.text = "重新获取"
            }

            override fun onStart() {
                // Shows 60 first; the values that follow come from the activity through onTick.
                showCountdown(60)
            }

        }
        commitBtn.onClick {
            val code = codeEt.text.toString()
            // Only the trimmed code is checked and sent to the activity.
            val codeTrim = code.trim()
            if (codeTrim.isEmpty()) {
                showToast("验证码不能为空")
            } else {
                (requireActivity() as ChangePhoneActivity).commitVerifyCode(codeTrim)
            }

        }
        (requireActivity() as ChangePhoneActivity).setCountdownListener(countDownListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_code, container, false)
    }

    override fun onDestroyView() {
        // Clearing the listener after base teardown stops later ticks from touching views that no
        // longer exist.
        super.onDestroyView()
        (requireActivity() as ChangePhoneActivity).setCountdownListener(null)
    }
}
