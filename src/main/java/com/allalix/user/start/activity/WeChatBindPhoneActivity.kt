/*
 * Walks a user who signed in through WeChat or a partner session, but has no phone on the account,
 * through binding one. The activity is the view of two presenters: the bind-code presenter sends
 * and checks SMS codes and registers the account, and the set-password presenter stores a password
 * using the token the registration returned. Without a session the path is: send code, verify
 * code, register and bind, show the password form, set the password, load the school config, fetch
 * login data and go home. With a session, the typed code goes to the partner login instead.
 */
package com.allalix.user.start.activity

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.RouterTable
import com.allalix.hfs.start.SplashTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.user.R
import com.allalix.user.UserTask
import com.allalix.user.start.presenter.WeChatBindPhoneCodeContract
import com.allalix.user.start.presenter.WeChatBindPhoneCodePresenter
import com.allalix.user.start.presenter.WeChatSetPwdContract
import com.allalix.user.start.presenter.WeChatSetPwdPresenter
import com.allalix.utils.CommonUtils
import com.allalix.utils.ToastUtils
import com.allalix.yxrequest.companionUser.entity.LoginRespData

/**
 * After a WeChat (or partner "session") login without a bound phone: enter the phone and its SMS
 * code; a WeChat account is then registered and bound and the user sets a password; a partner
 * session logs in directly. Extras: "code" (WeChat auth code), "session", "fromLancher".
 */
@Route(path = "/user/activity/WeChatBindPhoneActivity")
class WeChatBindPhoneActivity : BaseActivity(), WeChatBindPhoneCodeContract.View, WeChatSetPwdContract.View {

    private lateinit var presenter: WeChatBindPhoneCodePresenter
    private lateinit var pwdPresenter: WeChatSetPwdPresenter
    private lateinit var phoneEt: EditText
    private lateinit var codeEt: EditText
    private lateinit var getCodeTv: TextView
    private lateinit var pwdEt: EditText
    private var wxCode: String = ""
    /**
     * Both extras default to empty strings, so the click handlers can tell the two flows apart
     * with TextUtils.isEmpty(session) rather than with null checks.
     */
    private var session: String = ""
    /**
     * Empty until onRegisterAndBindSuccess stores the token; the password form becomes visible in
     * that same callback, so the set-password button normally sends a real token.
     */
    private var registerToken: String = ""
    /**
     * At most one countdown runs: each successful send cancels the previous one, and onDestroy
     * cancels it so ticks never touch a destroyed screen.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_wechat_bind_phone)
        wxCode = intent.getStringExtra("code") ?: ""
        session = intent.getStringExtra("session") ?: ""
        val userTask = UserTask()
        // Both presenters share one UserTask instance.
        presenter = WeChatBindPhoneCodePresenter(this, userTask, SplashTask())
        pwdPresenter = WeChatSetPwdPresenter(this, userTask)
        findViewById<View>(R.id.iv_wx_bind_back).setOnClickListener { finish() }
        phoneEt = findViewById(R.id.et_wx_bind_phone)
        codeEt = findViewById(R.id.et_wx_bind_code)
        getCodeTv = findViewById(R.id.tv_wx_bind_get_code)
        pwdEt = findViewById(R.id.et_wx_bind_pwd)
        // The number must pass isMobile before any request. Without a session the WeChat bind
        // message is sent; with one, the bind-phone message is sent. The verify-code argument is
        // always empty here.
        getCodeTv.setOnClickListener {
            val phone = phoneEt.text.toString().trim()
            if (!CommonUtils.isMobile(phone)) {
                ToastUtils.showShort(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(session)) presenter.sendBindMsg(phone, "") else presenter.sendBindPhoneMsg(phone, "")
        }
        // Only the SMS code is checked here; the phone is read again from the field rather than
        // remembered from the send step, so whatever number is in the field now is what gets
        // submitted.
        findViewById<Button>(R.id.btn_wx_bind_commit).setOnClickListener {
            val phone = phoneEt.text.toString().trim()
            val code = codeEt.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort(this, "请输入验证码")
                return@setOnClickListener
            }
            // Without a session the code is verified first, and onVerifyBindPhoneCodeSuccess
            // continues to registration; with one, the partner login takes the session, phone and
            // code directly.
            if (TextUtils.isEmpty(session)) presenter.verifyBindPhoneCode(phone, wxCode, code)
            else presenter.externalRelLogin(session, phone, code)
        }
        findViewById<Button>(R.id.btn_wx_bind_set_pwd).setOnClickListener {
            val pwd = pwdEt.text.toString()
            if (!CommonUtils.isPasswordValid(pwd)) {
                ToastUtils.showShort(this, "密码需由8-20位字母、数字、符号组成")
                return@setOnClickListener
            }
            // The progress shown here is dismissed in onRequestFinished, which the set-password
            // contract calls however the request ends.
            showProgress()
            pwdPresenter.submitPassword(registerToken, pwd)
        }
    }

    override fun onSendMsgSuccess() {
        timer?.cancel()
        getCodeTv.isEnabled = false
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The division truncates, so 42 500 ms left shows "42s"; onFinish then re-enables
                // the button with the retry label.
                getCodeTv.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                getCodeTv.isEnabled = true
                getCodeTv.text = "重新获取"
            }
        }.start()
    }

    override fun onVerifyBindPhoneCodeSuccess(code: String) {
        // The code handed to this callback is forwarded together with the phone and the WeChat
        // auth code as content; false is passed as the isSetting flag.
        presenter.registerAndBindWeChat(phoneEt.text.toString().trim(), wxCode, code, false)
    }

    override fun onRegisterAndBindSuccess(token: String) {
        dismissProgress()
        registerToken = token
        // The phone form is hidden and the password form shown in its place; the token kept above
        // is what submitPassword receives.
        findViewById<View>(R.id.ll_wx_bind_phone).visibility = View.GONE
        findViewById<View>(R.id.ll_wx_bind_pwd).visibility = View.VISIBLE
    }

    override fun onUnBindWeChatSuccess() {
        ToastUtils.showShort(this, "解绑成功")
    }

    override fun onLoginFinished() {
        // The user is marked logged in, both in preferences and in the app state, before the login
        // data request runs. Whenever onResult runs it navigates home and finishes, even if the
        // result carries no data.
        HfsCommonPref.setUserLoggedIn(true)
        HfsApp.setIsLogin(true)
        // the login data (which home page, profile) first, as the password login does
        addDisposable(CompanionUserTask().loginData.subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>() {
            override fun onResult(result: YxHttpResult<LoginRespData>) {
                if (result.isSuccess && result.data != null) HfsCommonPref.saveLoginResp(result.data)
                ARouter.getInstance().build(RouterTable.App.getHomePagePath()).navigation(this@WeChatBindPhoneActivity)
                finish()
            }
        }))
    }

    override fun onSetPwdSuccess() {
        // signed in by the registration: load the child's school settings, then go on (onLoginFinished)
        presenter.loadSchoolConfig()
    }

    override fun onRequestFinished() {
        dismissProgress()
    }

    override fun provideContext(): Context = this

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
