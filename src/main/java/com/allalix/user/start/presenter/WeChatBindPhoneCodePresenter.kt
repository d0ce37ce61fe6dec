/*
 * Presents the phone-and-SMS-code steps for binding or unbinding a WeChat account and for logging
 * in through WeChat. The view is both the progress/message UI and the owner of every Rx
 * subscription, since each call is added with addDisposable. The SMS sending methods share one
 * pattern: on success they log an event and notify the view, on code 4048 they open a captcha
 * dialog whose confirm re-enters the same method, and in other cases they show the server message.
 * externalRelLogin stores the returned credentials and then chains into loadSchoolConfig, which
 * ends the login flow on the view.
 */
package com.allalix.user.start.presenter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.api.FudaoLoginApi
import com.allalix.hfs.mine.task.ConfigTask
import com.allalix.hfs.room.common.entities.AccountDb
import com.allalix.hfs.room.common.impl.AccountDaoImpl
import com.allalix.hfs.start.SplashTask
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CaptchaHelper
import com.allalix.user.UserTask
import com.allalix.yxrequest.YxResultChecker
import com.allalix.yxrequest.config.entity.SchoolConfig
import com.allalix.yxrequest.enums.LoginType
import com.allalix.yxrequest.external.entity.ExternalLoginEntity
import com.allalix.yxrequest.userCenter.entity.UserSnapshot
import com.allalix.yxrequest.users.entity.CaptchaData
import com.allalix.yxrequest.users.entity.LoginInfo

import io.reactivex.Flowable

/**
 * Holds no request state of its own apart from the lazily created captcha helper and the injected
 * login API, so each public method can be called independently.
 */
class WeChatBindPhoneCodePresenter(val view: WeChatBindPhoneCodeContract.View,
                                   private val userTask: UserTask,
                                   private val splashTask: SplashTask) : WeChatBindPhoneCodeContract.Presenter {
    /**
     * Created on first use and then reused, so a dialog opened in one round can be closed by
     * dismissDialog in a later round.
     */
    val captchaHelper: CaptchaHelper by lazy { CaptchaHelper(view) }

    /**
     * Filled by the ARouter inject call in init; it must be set before externalRelLogin reaches
     * its final login call.
     */
    @Autowired
    lateinit var mFudaoLoginApi: FudaoLoginApi

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * Fetches the user snapshot first and fetches the school config only when a linked student
     * exists. onLoginFinished is reached either directly, when there is no linked student, or
     * after the config result arrives. A failed snapshot only shows its message and does not
     * finish login.
     */
    fun loadSchoolConfig() {
        view.showProgress()
        view.addDisposable(splashTask.fetchUserSnapshot()
                .compose(YxSchedulers.ioToMain())
                .flatMap { it: YxHttpResult<*> ->

                    if (it.isSuccess()) {
                        val userSnapShot = it.getData() as UserSnapshot

                        // With a linked student the config request replaces the snapshot stream,
                        // so its result flows into the subscriber below.
                        if (userSnapShot.linkedStudent != null) {
                            return@flatMap ConfigTask().fetchSchoolConfig().compose(YxSchedulers.ioToMain())
                        } else {
                            //没有关联学生，不拉取学校配置
                            view.onLoginFinished()
                        }

                    } else {
                        it.showMessage(view.context())
                    }

                    // Reached when the snapshot failed or has no linked student; an empty stream
                    // completes without items, so onResult below never runs and onLoginFinished is
                    // not called twice.
                    Flowable.empty<YxHttpResult<SchoolConfig>>()

                }.doFinally {
                    // Runs on completion, error or disposal alike, so the progress indicator shown
                    // at the start is always paired with a dismissal here.
                    view.dismissProgress()
                }.subscribeWith(object : YxSubscriber<YxHttpResult<SchoolConfig>>() {
                    override fun onResult(data: YxHttpResult<SchoolConfig>) {
                        // Called for any emitted config result; its success flag is not checked
                        // here.
                        view.onLoginFinished()

                    }

                })
        )


    }

    override fun unBindWeChat(phone: String, code: String) {
        view.showProgress()

        // The result passes through YxResultChecker.check() before it reaches the subscriber, and
        // success is reported without inspecting the payload.
        view.addDisposable(userTask.unBindWeChat(phone, code)
                .compose(YxResultChecker.check())
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(data: YxHttpResult<Any>) {

                        view.onUnBindWeChatSuccess()

                    }
                }))
    }

    override fun sendBindPhoneMsg(phone: String, verifyCode: String) {
        view.showProgress()
        view.addDisposable(userTask.sendBindPhoneMsg(phone, verifyCode)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<CaptchaData>>() {
                    override fun onResult(data: YxHttpResult<CaptchaData>) {
                        // On success the analytics event differs only by client type, then the
                        // view is told the code was sent.
                        if (data.isSuccess) {
                            if (HfsApp.getInstance().isParentClient) {
                                UmengEvent.onEvent(view.context(), "uc_jz_b_bdsjh_Byzm")
                            } else {
                                UmengEvent.onEvent(view.context(), "uc_xs_b_bdsjh_Byzm")
                            }
                            view.onSendMsgSuccess()
                        } else {
                            // For code 4048 a cancelable captcha dialog is shown, and its confirm
                            // listener calls this same method again with the entered phone and
                            // verification code, forming a retry loop until the send succeeds or
                            // fails differently.
                            if (data.code == 4048) {

                                captchaHelper.showCancelableCaptcha(true, view.context(), phone, data, CaptchaHelper.OnVerifyConfirmListener { phoneNo, vCode -> sendBindPhoneMsg(phoneNo, vCode) })
                                UmengEvent.onEvent(view.context(), "uc_dl_wxdl_Prjyz")
                                // Returning here keeps the captcha dialog open; the dismissDialog
                                // call below is skipped only in this branch.
                                return
                            } else {
                                data.showMessage(view.context())
                            }
                        }
                        // Closes any captcha dialog left from an earlier retry once the send
                        // succeeded or failed with another code.
                        captchaHelper.dismissDialog()
                    }
                }))
    }

    override fun sendRegisterMsg(phone: String, verifyCode: String) {
        view.showProgress()
        view.addDisposable(userTask.sendRegisterMsg(phone, verifyCode)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<CaptchaData>>() {
                    override fun onResult(data: YxHttpResult<CaptchaData>) {
                        if (data.isSuccess) {
                            if (HfsApp.getInstance().isParentClient) {
                                UmengEvent.onEvent(view.context(), "uc_jz_bdsjh_zc_Byzm")
                            } else {
                                UmengEvent.onEvent(view.context(), "uc_xs_bdsjh_zc_Byzm")
                            }
                            view.onSendMsgSuccess()
                        } else {
                            if (data.code == 4048) {

                                // Same retry loop as the bind-phone send, but through showCaptcha
                                // rather than the cancelable variant, and without an analytics
                                // event for the captcha case.
                                captchaHelper.showCaptcha(view.context(), phone, data, CaptchaHelper.OnVerifyConfirmListener { phoneNo, vCode -> sendRegisterMsg(phoneNo, vCode) })
                                return
                            } else {
                                data.showMessage(view.context())
                            }
                        }
                        captchaHelper.dismissDialog()
                    }
                }))
    }

    override fun sendUnBindWeChatMsg(phone: String, verifyCode: String) {
        view.showProgress()
        view.addDisposable(userTask.sendUnBindWeChatMsg(phone, verifyCode)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<CaptchaData>>() {
                    override fun onResult(data: YxHttpResult<CaptchaData>) {
                        if (data.isSuccess) {
                            if (HfsApp.getInstance().isParentClient) {
                                UmengEvent.onEvent(view.context(), "uc_jz_wx_jbsjh_Byzm")
                            } else {
                                UmengEvent.onEvent(view.context(), "uc_xs_wx_jbsjh_Byzm")
                            }
                            view.onSendMsgSuccess()
                        } else {
                            if (data.code == 4048) {

                                // Re-enters sendUnBindWeChatMsg with the values entered in the
                                // captcha dialog.
                                captchaHelper.showCaptcha(view.context(), phone, data, CaptchaHelper.OnVerifyConfirmListener { phoneNo, vCode -> sendUnBindWeChatMsg(phoneNo, vCode) })
                                return
                            } else {
                                data.showMessage(view.context())
                            }
                        }
                        captchaHelper.dismissDialog()
                    }
                }))
    }

    /**
     * 微信账号，手机号验证码登录接口
     *
     * @param session 微信授权码
     * @param phone 手机号
     * @param code 验证码
     */
    override fun externalRelLogin(session: String, phone: String, code: String) {
        view.showProgress()
        view.addDisposable(splashTask.register(session, phone, code)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<ExternalLoginEntity>>() {
                    override fun onResult(data: YxHttpResult<ExternalLoginEntity>) {
                        // Only code 0 counts as success here; any other code shows the raw msg as
                        // a toast instead of going through showMessage.
                        if (data.code == 0) {
                            val loginInfo = LoginInfo()
                            // If the payload is null the LoginInfo keeps its defaults, and those
                            // defaults are still saved below.
                            data.data?.let {
                                loginInfo.fdToken = it.fdToken
                                loginInfo.studentId = it.studentId
                                loginInfo.userId = it.userId
                                loginInfo.fdToken = it.fdToken
                            }
                            //保存数据库
                            val accountDb = AccountDb("", "", System.currentTimeMillis(), false, LoginType.B_PORT.value, null, loginInfo.userId)
                            AccountDaoImpl.saveAccount(accountDb)
                            // The DAO session is reset after the account row is written and before
                            // the login info is stored.
                            HfsApp.resetDaoSession()
                            HfsCommonPref.saveLoginInfo(loginInfo)
                            // Starts the snapshot and school-config chain, which ends with
                            // onLoginFinished on the view.
                            loadSchoolConfig()
                            HfsCommonPref.saveFdToken(loginInfo.fdToken)
                            // Logs in to the second login API with the same token; the empty
                            // subscriber ignores its outcome, and the safe call passes null to
                            // addDisposable if login returns null.
                            view.addDisposable(mFudaoLoginApi.login(loginInfo.fdToken)?.subscribeWith(YxSubscriber.emptySubscriber()))

                        } else {
                            view.showToast(data.msg)

                        }


                    }
                }))
    }

    /**
     * Unlike the other requests this one has no doFinally. Progress is dismissed only in the
     * failure branch of onResult, and on success it stays visible while the view handles
     * onVerifyBindPhoneCodeSuccess.
     */
    override fun verifyBindPhoneCode(phone: String, content: String, code: String) {
        view.showProgress()
        view.addDisposable(userTask.verifyBindPhoneCode(phone, content, code)
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(data: YxHttpResult<Any>) {
                        if (data.isSuccess) {
                            // Passes the code, not the phone, on to the view for the next step.
                            view.onVerifyBindPhoneCodeSuccess(code)
                        } else {
                            data.showMessage(view.context())
                            view.dismissProgress()
                        }
                    }
                }))
    }

    override fun sendBindMsg(phone: String, verifyCode: String) {
        view.showProgress()
        view.addDisposable(userTask.sendBindMsg(phone, verifyCode)
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<CaptchaData>>() {
                    override fun onResult(data: YxHttpResult<CaptchaData>) {
                        if (data.isSuccess) {
                            // Here the view is notified before the analytics event is logged, the
                            // reverse of the other send methods.
                            view.onSendMsgSuccess()
                            if (HfsApp.getInstance().isParentClient) {
                                UmengEvent.onEvent(view.context(), "uc_jz_wx_bdsjh_Byzm")
                            } else {
                                UmengEvent.onEvent(view.context(), "uc_xs_wx_bdsjh_Byzm")
                            }
                        } else {
                            if (data.code == 4048) {

                                // Captcha retry re-enters sendBindMsg and also logs the captcha
                                // event, as the bind-phone send does.
                                captchaHelper.showCaptcha(view.context(), phone, data, CaptchaHelper.OnVerifyConfirmListener { phoneNo, vCode -> sendBindMsg(phoneNo, vCode) })
                                UmengEvent.onEvent(view.context(), "uc_dl_wxdl_Prjyz")
                                return
                            } else {
                                data.showMessage(view.context())
                            }
                        }
                        captchaHelper.dismissDialog()
                    }
                }))
    }

    /**
     * The isSetting flag is forwarded unchanged to the request.
     */
    override fun registerAndBindWeChat(phone: String, content: String, code: String, isSetting: Boolean) {
        view.showProgress()
        view.addDisposable(userTask.registerAndBindWeChat(phone, content, code, isSetting)
                .compose(YxResultChecker.check())
                .doFinally { view.dismissProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<LoginInfo>>() {
                    override fun onResult(data: YxHttpResult<LoginInfo>) {
                        // With a null payload nothing is saved and the view is not notified;
                        // otherwise the login info is stored before the view receives the token.
                        data.data?.let {
                            HfsCommonPref.saveLoginInfo(it)
                            view.onRegisterAndBindSuccess(it.token)
                        }
                    }
                }))
    }
}
