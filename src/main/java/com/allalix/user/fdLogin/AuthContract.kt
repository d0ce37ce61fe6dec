/*
 * Pairs the view callbacks with the presenter's single requestToken call. Its outcome comes back
 * as onLoginSuccess with the token, or as onLoginFailed.
 */
package com.allalix.user.fdLogin

import com.allalix.hfs.base.BaseView

/**
 * Authorise the partner tutoring app ("AI 辅导") with the logged-in account: hand it a token.
 */
interface AuthContract {
    interface View : BaseView {
        fun onLoginSuccess(token: String)

        fun onLoginFailed()
    }

    interface Presenter {
        fun requestToken()
    }
}
