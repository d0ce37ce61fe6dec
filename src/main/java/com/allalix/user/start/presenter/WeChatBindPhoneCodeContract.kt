/*
 * Declares what the phone-binding screen, reached after a WeChat or partner login, can ask for and
 * the callbacks it gets back. The activity shown here calls sendBindMsg or sendBindPhoneMsg, then
 * either verifyBindPhoneCode followed by registerAndBindWeChat, or externalRelLogin.
 */
package com.allalix.user.start.presenter

import com.allalix.hfs.base.BaseView

/**
 * WeChat login → bind (or register) a phone: SMS codes for the different purposes, checking the
 * code, registering with the WeChat account, and the partner (B-port) login.
 */
interface WeChatBindPhoneCodeContract {
    interface View : BaseView {
        fun onSendMsgSuccess()

        fun onVerifyBindPhoneCodeSuccess(code: String)

        /** A new account was made and bound to WeChat; [token] lets the user set a password. */
        fun onRegisterAndBindSuccess(token: String)

        fun onUnBindWeChatSuccess()

        /** Login and school config are done: go on to the main screen. */
        fun onLoginFinished()
    }

    interface Presenter {
        fun sendBindPhoneMsg(phone: String, verifyCode: String)

        fun sendRegisterMsg(phone: String, verifyCode: String)

        fun sendUnBindWeChatMsg(phone: String, verifyCode: String)

        fun sendBindMsg(phone: String, verifyCode: String)

        fun verifyBindPhoneCode(phone: String, content: String, code: String)

        /**
         * In the activity's call, content carries the WeChat auth code and isSetting is false.
         */
        fun registerAndBindWeChat(phone: String, content: String, code: String, isSetting: Boolean)

        fun unBindWeChat(phone: String, code: String)

        fun externalRelLogin(session: String, phone: String, code: String)
    }
}
