/*
 * Holds the fields of a login request: the name, a Base64-encoded password, the role type, and
 * remember-me, login type and device type, all fixed at 1.
 */
package com.allalix.yxrequest.users.request;

import android.util.Base64;

import java.io.Serializable;

public class LoginReq implements Serializable {

    private String loginName;
    private String password;
    private int roleType;
    private int rememberMe;
    private int loginType = 1;
    private int deviceType;

    public LoginReq(String loginName, String password, int roleType) {
        this.loginName = loginName;
        try {
            // Flag 0 is Base64.DEFAULT; a null password throws inside the try, so password stays
            // null.
            this.password = new String(Base64.encode(password.getBytes(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.roleType = roleType;
        this.rememberMe = 1;
        deviceType = 1;
    }
}
