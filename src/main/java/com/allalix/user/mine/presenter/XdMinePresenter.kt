/*
 * Drives XdMineContract: start requests the account info from CompanionUserTask and, on success
 * with data, saves it to the preferences before notifying the view, while loadAvatars passes a
 * non-null avatar result straight to showAvatars and ignores failures. Both subscriptions are
 * registered through addDisposable so the view controls their lifetime.
 */
package com.allalix.user.mine.presenter

import com.allalix.hfs.HfsCommonPref
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData
import com.allalix.yxrequest.companionUser.entity.LoginRespData

/**
 * Loads the XDBX user info (`/xdbx/user/info`), keeps it in the preferences and hands it to the view;
 * loads the avatar choices on request.
 */
class XdMinePresenter(private val view: XdMineContract.View,
                      private val userTask: CompanionUserTask) : XdMineContract.Presenter {

    override fun start() {
        // doFinally calls onRequestFinished after success, error or disposal, so a loading state
        // tied to it is cleared whatever the outcome.
        view.addDisposable(userTask.loginData
                .doFinally { view.onRequestFinished() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>() {
                    override fun onResult(result: YxHttpResult<LoginRespData>) {
                        val data = result.data
                        // Three outcomes: a failure shows the server message, success without data
                        // calls onDataEmpty, and success with data takes the full path below.
                        if (!result.isSuccess) {
                            view.showToast(result.msg)
                        } else if (data == null) {
                            view.onDataEmpty()
                        } else {
                            // The data is saved before any view callback runs, so a callback that
                            // reads the preferences already sees the new values; the three
                            // callbacks then run in this fixed order.
                            HfsCommonPref.saveLoginResp(data)
                            view.showLoginData(data)
                            view.showUserInfo(data)
                            view.onUserInfoLoaded()
                        }
                    }
                }))
    }

    override fun loadAvatars() {
        view.addDisposable(userTask.getAvatars()
                .subscribeWith(object : YxSubscriber<YxHttpResult<AvatarsRespData>>() {
                    override fun onResult(result: YxHttpResult<AvatarsRespData>) {
                        val data = result.data
                        if (result.isSuccess && data != null) {
                            view.showAvatars(data)
                        }
                    }
                }))
    }
}
