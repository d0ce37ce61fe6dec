/*
 * Sends a new password for a token through UserTask and reports the outcome to the view. The
 * subscription is registered with the view as a disposable, and the view is told the request
 * finished whatever the result.
 */
package com.allalix.user.start.presenter

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.UserTask
import com.allalix.yxrequest.YxResultChecker
import io.reactivex.functions.Action

class WeChatSetPwdPresenter(private val view: WeChatSetPwdContract.View, private val userTask: UserTask) : WeChatSetPwdContract.Presenter {
  override fun submitPassword(token: String, pwd: String) {
    // doFinally runs on success, error or disposal, so onRequestFinished fires even when onResult
    // is never reached.
    this.view.addDisposable(this.userTask.setPassword(token, pwd).compose(YxResultChecker.checkResult<YxHttpResult<Any>>()).doFinally(Action { this.getView().onRequestFinished() }).subscribeWith(object: YxSubscriber<YxHttpResult<Any>>() {
      override fun onResult(result: YxHttpResult<Any>) {
        if (result.isSuccess()) {
          getView().onSetPwdSuccess()
        } else {
          // A failed result shows its own message using the view's context.
          result.showMessage(getView().provideContext())
        }
      }
    }))
  }

  fun getUserTask(): UserTask {
    val task = this@WeChatSetPwdPresenter.userTask
    return task
  }

  fun getView(): WeChatSetPwdContract.View {
    val currentView = this@WeChatSetPwdPresenter.view
    return currentView
  }
}
