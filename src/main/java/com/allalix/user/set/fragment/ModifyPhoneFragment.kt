/*
 * Shows the stored phone number and takes a new one as the first step of a phone change. The next
 * button is enabled only while the field is non-empty, and the real check happens on click. A
 * number is passed to ChangePhoneActivity.goToVerifyCode only if CommonUtils.isPhoneNumber accepts
 * the trimmed input; otherwise a toast is shown.
 */
package com.allalix.user.set.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.user.R
import com.allalix.user.set.activity.ChangePhoneActivity
import com.allalix.utils.CommonUtils
import kotlinx.android.synthetic.main.fragment_modify_phone.*

class ModifyPhoneFragment : BaseFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Label built from the stored phone number.
        currentPhoneTv.text = "当前手机号：${HfsCommonPref.getPhone()}"
        phoneNumEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only input also enables the button; it is trimmed on click and then
                // fails or passes the phone check.
                nextBtn.isEnabled = s.isNotEmpty()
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
        // Starts disabled because the watcher fires only on later edits.
        nextBtn.isEnabled = false
        nextBtn.setOnClickListener {
            // Trimmed before both the check and the hand-off, so surrounding spaces never reach
            // the activity.
            val phone = phoneNumEt.text.toString().trim()
            if (CommonUtils.isPhoneNumber(phone)) {
                (requireActivity() as? ChangePhoneActivity)?.goToVerifyCode(phone)
            } else {
                showToast("你输入的是一个无效的手机号码")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_modify_phone, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
