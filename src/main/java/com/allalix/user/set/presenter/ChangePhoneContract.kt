/*
 * Defines the contract for the change-phone screen: the presenter sends codes and rebinds the
 * phone, and the view receives the outcomes.
 */
package com.allalix.user.set.presenter

import com.allalix.hfs.base.BaseView

interface ChangePhoneContract {

    interface View : BaseView{



        fun onVerifyCodeSent(resend: Boolean)

        fun onPhoneChanged(phome: String)

    }

    interface Presenter{

        /** 发送验证码 */
        fun sendVerifyCode(phoneNo: String, code: String, resend: Boolean)

        /** 修改绑定手机 */
        fun changePhone(newPhoneNo: String, newPhoneVerify: String)

    }

}
