/*
 * Declares the single set-password call and its callbacks; the activity shown here dismisses its
 * progress in onRequestFinished and continues its login in onSetPwdSuccess.
 */
package com.allalix.user.start.presenter

import android.content.Context
import com.allalix.hfs.base.BaseView

/**
 * Set the password of an account made through WeChat (with the token the registration returned).
 */
interface WeChatSetPwdContract {
    interface View : BaseView {
        fun onSetPwdSuccess()

        /** Called when the request ends, whatever the result. */
        fun onRequestFinished()

        fun provideContext(): Context
    }

    interface Presenter {
        fun submitPassword(token: String, pwd: String)
    }
}
