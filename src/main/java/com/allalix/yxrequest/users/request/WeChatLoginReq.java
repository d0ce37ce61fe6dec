package com.allalix.yxrequest.users.request;

import java.io.Serializable;

/**
 * Body of the WeChat sign-in: the authorisation code and the client type (1 student, 2 parent).
 */
public class WeChatLoginReq implements Serializable {
    private String code;
    private int roleType;

    public WeChatLoginReq() {
    }

    public WeChatLoginReq(String code, int roleType) {
        this.code = code;
        this.roleType = roleType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
