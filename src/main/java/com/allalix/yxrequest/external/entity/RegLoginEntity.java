/*
 * Carries the phone number, verification code and session sent as the body of the
 * registration-login request; every field starts null.
 */
package com.allalix.yxrequest.external.entity;

import java.io.Serializable;

public class RegLoginEntity implements Serializable {

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 验证码
     */
    private String captcha;

    /**
     * Has no initializer, so getSession returns null until setSession is called.
     */
    private String session;

    public String getCaptcha() {
        return captcha;
    }

    public String getPhone() {
        return phone;
    }

    public String getSession() {
        return session;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
