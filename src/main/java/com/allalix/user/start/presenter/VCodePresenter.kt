/*
 * Drives phone verification-code sending and code-based login for a view. Every request registers
 * its subscription with the view through addDisposable and hides progress in doFinally. A
 * successful code login saves the login info, an account row and any session cookie, then resets
 * the DAO session. It then starts a second request, loginWithCookie, whose result decides what the
 * view is told through setLoading. The cookie is stored before that follow-up request is issued.
 */
package com.allalix.user.start.presenter

import android.text.TextUtils
import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.action.ActionPointHelper
import com.allalix.hfs.preference.StudentInfoSPCache
import com.allalix.hfs.room.common.entities.AccountDb
import com.allalix.hfs.room.common.impl.AccountDaoImpl
import com.allalix.hfs.start.SplashTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.yxrequest.YxResultChecker
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.companionUser.entity.VCodeRespData
import com.allalix.yxrequest.companionUser.request.VCodeReqData
import com.allalix.yxrequest.enums.LoginType
import com.allalix.yxrequest.users.entity.LoginInfo

class VCodePresenter(val view: VCodeContract.View, val userTask: CompanionUserTask): VCodeContract.Presenter{

    override fun sendVCode(phone: String) {
        // doFinally hides progress whether the request succeeds, errors or is disposed, so the
        // view needs no separate cleanup on failure.
        view.addDisposable(userTask.requestVCode(phone)
            .doFinally { view.hideProgress() }
            .subscribeWith(object : YxSubscriber<YxHttpResult<VCodeRespData>>(){
                override fun onSuccess(result: YxHttpResult<VCodeRespData>) {
                    // Only the result's success flag is checked; on failure the server message is
                    // toasted and onVCodeSent is not called.
                    if (result.isSuccess) {
                        view.onVCodeSent()
                    } else {
                        view.showToast(result.msg)
                    }
                }
            })
        )
    }

    override fun loginWithVCode(vCodeReqData: VCodeReqData) {
        view.addDisposable(userTask.loginByVCode(vCodeReqData)
            .doFinally { view.hideProgress() }
            .subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>(){
                override fun onSuccess(result: YxHttpResult<LoginRespData>) {
                    if (result.isSuccess) {
                        // When the response has no data, nothing is saved, no follow-up request
                        // runs and the view gets no callback.
                        result.data?.apply {
                            // The LoginInfo saved here carries only the user id from the response.
                            HfsCommonPref.saveLoginInfo(LoginInfo().also { it.userId = id })
                            // The account row records the phone, the current time in milliseconds,
                            // the HFS login-type value and the response id.
                            AccountDaoImpl.saveAccount(
                                AccountDb(phone, "", System.currentTimeMillis(),
                                    false, LoginType.HFS.value, null,id)
                            )
                            // A null or empty cookie is skipped; a value such as "abc" is stored
                            // as "xdbx-sid=abc".
                            if (!TextUtils.isEmpty(cookie)) {
                                StudentInfoSPCache.saveSessionCookie("xdbx-sid=" + cookie)
                            }
                            // The DAO session is reset after the account row is written and before
                            // the follow-up request starts.
                            HfsApp.resetDaoSession()
                            loginWithCookie()
                            // The success event is reported once the follow-up request has been
                            // started, not after it finishes.
                            ActionPointHelper(view).reportAction("login", "login_success")
                        }
                    } else {
                        view.showToast(result.message)
                    }
                }
            })
        )
    }


    /**
     * Second login step. It loads the user snapshot (membership, bound child), then stores the full
     * login response and tells the view whether to show the previous UI.
     */
    private fun loginWithCookie() {
        // fetchUserSnapshot must emit first; its value is dropped and userTask.loginData is
        // subscribed in its place. That result then passes through YxResultChecker.checkResult
        // before reaching the subscriber.
        view.addDisposable(SplashTask().fetchUserSnapshot().flatMap { userTask.loginData }
            .compose(YxResultChecker.checkResult())
            .doFinally { view.hideProgress() }
            .subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>(){
                override fun onSuccess(result: YxHttpResult<LoginRespData>) {
                    if (result.isSuccess) {
                        result.data?.apply {
                            HfsCommonPref.saveLoginResp(this)
                            // The response's showPreviousUI flag is passed through to setLoading
                            // unchanged.
                            view.setLoading(showPreviousUI)
                        }
                    } else {
                        view.showToast(result.msg)
                    }
                }
            })
        )
    }
}
