/*
 * Request body carrying a token, a process id, an auth code and a role type, plus a from field
 * that starts as "telecom".
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

public class CheckPhoneReq implements Serializable {
    /**
     * 验证token
     */
    private String token;
    /**
     * 验证ID
     */
    private String process_id;
    /**
     * 认证密钥
     */
    private String authcode;
    /**
     * 运营商类型
     */
    private String from = "telecom";

    /**
     * 注册角色类型
     */
    private int roleType;


    public String getAuthcode() {
        return authcode;
    }

    /**
     * Accessor names mirror the snake_case field process_id.
     */
    public String getProcess_id() {
        return process_id;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getToken() {
        return token;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setProcess_id(String process_id) {
        this.process_id = process_id;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Sets four fields only. from keeps its initializer value because field initializers run
     * before the constructor body, and since it has no accessor, only reflection can change it.
     */
    public CheckPhoneReq(String token, String process_id, String authcode, int roleType) {
        this.token = token;
        this.process_id = process_id;
        this.authcode = authcode;
        this.roleType = roleType;
    }
}
