/*
 * Presenter for the account and security screen, covering three flows: binding WeChat, sending a
 * bind-phone verification code, and loading related students. Each flow calls a task that returns
 * an Rx stream and wraps it in a YxSubscriber. It registers the subscription through addDisposable
 * and sends the outcome back to accountView. The two user-triggered requests show progress first
 * and hide it in doFinally, so it is hidden on success and on error alike. The verify-code flow
 * can loop through CaptchaHelper, which calls verifyAccount again after the captcha passes.
 */
package com.allalix.user.set.presenter

import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BasePresenter
import com.allalix.hfs.mine.contract.UserCenterContract
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CaptchaHelper
import com.allalix.user.UserTask
import com.allalix.user.mine.task.UserCenterTask
import com.allalix.utils.ToastUtils
import com.allalix.yxrequest.userCenter.entity.RelatedStudents
import com.allalix.yxrequest.userRegister.entity.BindWeChatUserInfo
import com.allalix.yxrequest.users.entity.CaptchaData

/**
 * The default arguments build fresh UserTask and UserCenterTask instances and a CaptchaHelper tied
 * to this same view, and callers may pass their own instead. The helper is created eagerly here.
 */
class AccountAndSafePresenter(
        private val accountView: UserCenterContract.AccountView,
        private val userTask: UserTask = UserTask(),
        private val userCenterTask: UserCenterTask = UserCenterTask(),
        private val captchaHelper: CaptchaHelper = CaptchaHelper(accountView)
) : BasePresenter(accountView),
        UserCenterContract.AccountPersenter {

    /**
     * verifyCode must not be null, because the !! on it throws before any request is made.
     */
    override fun updateAccountFlag(verifyCode: String?, flag: Boolean) {
        accountView.showProgress()
        addDisposable(userTask.bindWeChat(verifyCode!!, flag)
                .doFinally { accountView.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<BindWeChatUserInfo>>() {
                    override fun onResult(result: YxHttpResult<BindWeChatUserInfo>) {
                        if (result.isSuccess) {
                            HfsCommonPref.setWeChatBound(true)
                            accountView.showAccountFlag(true)
                        } else {
                            // Code 4099 does not mark the account as bound. It passes result.data,
                            // as received, to showWeChatInfo.
                            if (result.code == 4099) {
                                val info = result.data
                                accountView.showWeChatInfo(info)
                            } else {
                                // Code 4098 is handled like success after a toast. It sets both
                                // the stored preference and the view flag, so the two stay in
                                // step.
                                if (result.code == 4098) {
                                    ToastUtils.showToast(accountView.context(), "该账号已绑定微信")
                                    HfsCommonPref.setWeChatBound(true)
                                    accountView.showAccountFlag(true)
                                } else
                                    result.showMessage(accountView.context())
                            }
                        }
                    }
                }))
    }

    /**
     * phone and code must both be non-null. On a captcha retry, code carries the value returned by
     * the captcha dialog.
     */
    override fun verifyAccount(phone: String?, code: String?) {
        accountView.showProgress()
        addDisposable(userTask.sendBindPhoneVerifyCode(phone!!, code!!)
                .doFinally { accountView.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<CaptchaData>>() {
                    override fun onResult(t: YxHttpResult<CaptchaData>) {
                        if (t.isSuccess) {
                            // The analytics event name depends on whether HfsApp reports the
                            // parent client.
                            if (HfsApp.getInstance().isParentClient) {
                                UmengEvent.onEvent(accountView.context(), "uc_jz_wx_jbsjh_Byzm")
                            } else {
                                UmengEvent.onEvent(accountView.context(), "uc_xs_wx_jbsjh_Byzm")
                            }
                            accountView.onCaptchaSent()
                        } else {
                            // captcha verification required before the code can be sent
                            if(t.code == 4048){
                                // When the captcha passes, verifyAccount runs again with the phone
                                // and the new verify code, which starts a new request with its own
                                // progress and subscription.
                                captchaHelper.showCaptcha(accountView.context(),phone,t,object : CaptchaHelper.OnVerifyConfirmListener{
                                    override fun onVerify(phone: String?, verifyCode: String?) {
                                        verifyAccount(phone,verifyCode)
                                    }
                                })
                                // This return skips dismissDialog below, so the captcha dialog
                                // that was just shown stays open. Every other outcome closes any
                                // open captcha dialog.
                                return
                            }
                            t.showMessage(accountView.context())
                        }
                        captchaHelper.dismissDialog()
                    }
                }))
    }

    /**
     * No progress indicator is shown here, and a failed result is ignored without any message to
     * the user.
     */
    override fun loadBindInfo() {
        addDisposable(userCenterTask.getRelatedStudents()
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<RelatedStudents>>>() {
                    override fun onResult(t: YxHttpResult<List<RelatedStudents>>) {
                        if (t.isSuccess) {
                            accountView.showRelatedStudents(t.data)
                        }
                    }
                }))
    }
}
