/*
 * Handles code sending and token-based login for a view, plus two settings that are forwarded to
 * ConfigUtils. sendVCode runs a blocking call on an IO thread and delivers its result on the main
 * thread. Each failure path toasts a message and calls onVCodeFailed. loginWithToken saves the
 * login response, account row and login info, resets the DAO session, then runs loginWithCookie.
 * That step refreshes the saved response and sets the view's loading state.
 */
package com.allalix.user.start.presenter

import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.action.ActionPointHelper
import com.allalix.hfs.room.common.entities.AccountDb
import com.allalix.hfs.room.common.impl.AccountDaoImpl
import com.allalix.hfs.start.SplashTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.yxrequest.ConfigUtils
import com.allalix.yxrequest.YxResultChecker
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.enums.LoginType
import com.allalix.yxrequest.users.entity.LoginInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class XdLoginPresenter(val view: XdLoginContract.View,
                      val userTask: CompanionUserTask): XdLoginContract.Presenter{

    override fun sendVCode(phone: String) {
        // fromCallable wraps the blocking call. subscribeOn(io) keeps it off the main thread, and
        // observeOn(main) makes every view call below run on the UI thread.
        view.addDisposable(Single.fromCallable { userTask.getVCodeBlocking(phone) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.hideProgress() }
            .subscribe({ result ->
                if (result == null) {
                    // This fixed message and onVCodeFailed match the error handler below, so the
                    // view sees the same outcome for both paths.
                    view.showToast("数据或网络异常,请稍后再试!")
                    view.onVCodeFailed()
                } else {
                    if (result.isSuccess) {
                        view.onVCodeSent()
                    } else {
                        // The server's message is toasted before the failure callback, so the view
                        // can reset its state after the user has been told why.
                        view.showToast(result.message)
                        view.onVCodeFailed()
                    }
                }
            },{
                // Any exception thrown by the blocking call ends here rather than in the success
                // lambda.
                view.showToast("数据或网络异常,请稍后再试!")
                view.onVCodeFailed()
            }))
    }

    override fun loginWithToken(loginToken: String) {
        // The token response passes through YxResultChecker.checkResult before the subscriber sees
        // it.
        view.addDisposable(userTask.loginByJgToken(loginToken)
            .compose(YxResultChecker.checkResult())
            .doFinally { view.hideProgress() }
            .subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>(){
                override fun onSuccess(result: YxHttpResult<LoginRespData>) {
                    if (result.isSuccess) {
                        result.data?.apply {
                            HfsCommonPref.saveLoginInfo(LoginInfo().also { it.userId = id })
                            // The full login response is saved immediately and then overwritten by
                            // the refreshed one in loginWithCookie.
                            HfsCommonPref.saveLoginResp(this)
                            AccountDaoImpl.saveAccount(
                                AccountDb(phone, "", System.currentTimeMillis(),
                                    false, LoginType.HFS.value, null,id)
                            )
                            HfsApp.resetDaoSession()
                            // No session cookie is saved on this path before the follow-up request
                            // starts.
                            loginWithCookie()
                            ActionPointHelper(view).reportAction("login", "login_success")
                        }
                    } else {
                        view.showToast(result.msg)
                    }
                }
            })
        )
    }


    /**
     * Loads the user snapshot, then stores the refreshed login response and tells the view whether
     * to show the previous UI.
     */
    private fun loginWithCookie() {
        // The snapshot request runs first; its value is discarded and userTask.loginData supplies
        // the result.
        view.addDisposable(SplashTask().fetchUserSnapshot().flatMap { userTask.loginData }
            .compose(YxResultChecker.checkResult())
            .doFinally { view.hideProgress() }
            .subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>(){
                override fun onSuccess(result: YxHttpResult<LoginRespData>) {
                    if (result.isSuccess) {
                        result.data?.apply {
                            HfsCommonPref.saveLoginResp(this)
                            // For phone "12100000001" with showPreviousUI true, setLoading
                            // receives false; for any other phone, showPreviousUI is passed
                            // through unchanged.
                            view.setLoading(phone != "12100000001" && showPreviousUI)
                        }
                    } else {
                        view.showToast(result.msg)
                    }
                }
            })
        )
    }

    override fun setAutoLogin(auto: Boolean) {
        // The presenter only forwards the flag; nothing else in this class reads it.
        ConfigUtils.setAutoLogin(auto)
    }

    override fun setShowPreviousUi(show: Boolean) {
        // The presenter only forwards the flag; loginWithCookie uses the server's showPreviousUI
        // rather than this setting.
        ConfigUtils.setShowPreviousUi(show)
    }


}
