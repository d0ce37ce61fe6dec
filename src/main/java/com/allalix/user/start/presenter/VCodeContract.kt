/*
 * Declares the view callbacks and the presenter actions for sending a phone verification code and
 * logging in with that code.
 */
package com.allalix.user.start.presenter

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.companionUser.request.VCodeReqData

interface VCodeContract {
    interface View: BaseView{
        fun onVCodeSent()

        fun setLoading(loading: Boolean)
    }

    interface Presenter{
        fun sendVCode(phone: String)

        fun loginWithVCode(vCodeReqData: VCodeReqData)
    }
}
