/*
 * Declares the view callbacks, including a separate failure callback for code sending, plus the
 * presenter actions for code sending, token login and two settings.
 */
package com.allalix.user.start.presenter

import com.allalix.hfs.base.BaseView

interface XdLoginContract {
    interface View: BaseView{
        fun onVCodeSent()

        fun onVCodeFailed()

        fun setLoading(loading: Boolean)
    }

    interface Presenter{
        fun sendVCode(phone: String)

        fun loginWithToken(loginToken: String)

        fun setShowPreviousUi(show: Boolean)

        fun setAutoLogin(auto: Boolean)
    }
}
