/*
 * Presenter for changing the bound phone number in two steps. First it requests a verification
 * code for the new number, then it submits the number together with that code. Each request shows
 * progress, hides it in doFinally, and registers its subscription through view.addDisposable.
 * Results go to onVerifyCodeSent or onPhoneChanged. Non-success codes show a toast, a dialog, or
 * the server message.
 */
package com.allalix.user.set.presenter

import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.ui.dialog.DialogUtil
import com.allalix.user.CaptchaHelper
import com.allalix.user.R
import com.allalix.user.UserTask
import com.allalix.user.mine.task.UserCenterTask
import com.allalix.utils.ToastUtils
import com.allalix.yxrequest.userCenter.entity.VerifyCodeInfo

class ChangePhonePresenter(
        private val view: ChangePhoneContract.View,
        private val userTask: UserTask = UserTask(),
        private val userCenterTask: UserCenterTask = UserCenterTask()
) : ChangePhoneContract.Presenter {

    companion object {

        //发送修改绑定手机
        const val changePhoneType = 7
    }

    private val captchaHelper by lazy {
        CaptchaHelper(view)
    }

    /**
     * resend is not used in the request. It is handed back unchanged to onVerifyCodeSent, so the
     * view can tell a first send from a repeat.
     */
    override fun sendVerifyCode(phoneNo: String, code: String, resend: Boolean) {
        val loadingMassage = view.context().getString(R.string.progressloading)
        view.showProgressMessage(loadingMassage)
        view.addDisposable(userCenterTask.sendVerifyCode(changePhoneType, getUserType(), phoneNo)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<VerifyCodeInfo>>() {

                    override fun onResult(t: YxHttpResult<VerifyCodeInfo>) {
                        if (t.isSuccess) {
                            if (HfsApp.getInstance().isParentClient) {
                                UmengEvent.onEvent(view.context(), "uc_jz_xgsjh_Byzm")
                            } else {
                                UmengEvent.onEvent(view.context(), "uc_xs_xgsjh_Byzm")
                            }

                            view.onVerifyCodeSent(resend)
                        } else if (t.code == 4044) {
                            ToastUtils.showToast(view.context(), "该手机号已被占用，请更换其他手机号进行换绑")
                        } else {
                            t.showMessage(view.context())
                        }
                    }

                }))
    }

    override fun changePhone(phoneNo: String, verifyCode: String) {
        view.showProgress()
        view.addDisposable(userTask.changePhone(phoneNo, verifyCode)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {

                    override fun onResult(t: YxHttpResult<Any>) {
                        if (t.isSuccess) {
                            // The view receives the number that was submitted, not data from the
                            // response.
                            view.onPhoneChanged(phoneNo)
                        } else if (t.code == 4044) {
                            DialogUtil.showMessageDialog(view.context(), "手机号已被注册")
                        } else if (t.code == 4041) {
                            ToastUtils.showToast(view.context(), "验证码不正确，请重新输入")
                        } else {
                            t.showMessage(view.context())
                        }

                    }

                }))
    }

    /**
     * Returns 1 when HfsCommonPref.isParent() is true and 2 otherwise. The analytics branch above
     * uses HfsApp.isParentClient instead.
     */
    private fun getUserType() =
            if (HfsCommonPref.isParent()) 1 else 2

}
