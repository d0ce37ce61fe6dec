/*
 * Holds the inputs of a verification-code request: phone number, verification type and role type.
 * The constructor takes them in the order type, roleType, phoneNumber, which differs from the
 * field order, so swapping the two int arguments at a call site still compiles. The setters allow
 * each value to be changed afterwards.
 */
package com.allalix.yxrequest.userCenter.request;

import java.io.Serializable;

/**
 * 获取验证码
 */

public class GetVerifyCodeReq implements Serializable {


    /**
     * 手机号码
     */
    private String phoneNumber;
    /**
     * 验证类型
     */
    private int type;
    /**
     * 身份类型
     */
    private int roleType;

    public GetVerifyCodeReq(int type, int roleType, String phoneNumber) {
        this.type = type;
        this.roleType = roleType;
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getType() {
        return type;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
