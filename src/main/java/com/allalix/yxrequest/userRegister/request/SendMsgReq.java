/*
 * Request body with a role type, a phone number and an optional picture code; one constructor
 * leaves the code empty and the other takes it as an argument.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

/**
 * 发送当前手机号码消息请求参数
 */
public class SendMsgReq implements Serializable{

    private int roleType;

    private String phoneNumber;

    /**
     * 图形验证码(非必填)
     */
    private String code;

    /**
     *
     * @param roleType 角色类型
     * @param phoneNumber 手机号码
     */
    public SendMsgReq(int roleType,String phoneNumber) {
        this.roleType = roleType;
        this.phoneNumber = phoneNumber;
        // Sets "" rather than leaving null, so getCode returns "" for objects built this way
        // unless setCode(null) is called later.
        this.code = "";
    }

    /**
     * Used when a picture code is at hand; passing null here stores null, unlike the two-argument
     * form.
     */
    public SendMsgReq(int roleType, String phoneNumber, String code) {
        this.roleType = roleType;
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
