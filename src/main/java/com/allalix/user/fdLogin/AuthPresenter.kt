/*
 * requestToken first tries the token cached through HfsCommonPref. Only when there is none does it
 * log in over the network with the most recent stored account, and a token from that login is
 * cached for next time. The view's progress indicator is shown only around the network path.
 */
package com.allalix.user.fdLogin

import android.text.TextUtils
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.room.common.impl.AccountDaoImpl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.UserTask
import com.allalix.yxrequest.users.entity.LoginInfo

/**
 * Gives the tutoring token of the logged-in account: the one saved at login, or, when there is none,
 * a fresh one from logging in again with the remembered account.
 */
class AuthPresenter(private val view: AuthContract.View,
                    private val userTask: UserTask) : AuthContract.Presenter {

    override fun requestToken() {
        val saved = HfsCommonPref.getFdToken()
        // A cached token answers at once, with no progress shown and no request made.
        if (!TextUtils.isEmpty(saved)) {
            view.onLoginSuccess(saved)
            return
        }
        val account = AccountDaoImpl.getLatestAccount()
        // Without a stored account name and password there is nothing to log in with, so failure
        // is reported at once.
        if (account == null || TextUtils.isEmpty(account.account) || TextUtils.isEmpty(account.password)) {
            view.onLoginFailed()
            return
        }
        view.showProgress()
        // The subscription is handed to the view so that the view can dispose of it together with
        // its own.
        view.addDisposable(userTask.login(account.account, account.password)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<LoginInfo>>() {
                    override fun onResult(result: YxHttpResult<LoginInfo>) {
                        val token = result.data?.fdToken
                        // Both conditions are needed: a successful reply without fdToken still
                        // counts as a failure.
                        if (result.isSuccess && !TextUtils.isEmpty(token)) {
                            HfsCommonPref.saveFdToken(token)
                            // The !! holds because TextUtils.isEmpty returns true for null, so a
                            // null token never reaches this branch.
                            view.onLoginSuccess(token!!)
                        } else {
                            view.onLoginFailed()
                        }
                    }
                }))
    }
}
