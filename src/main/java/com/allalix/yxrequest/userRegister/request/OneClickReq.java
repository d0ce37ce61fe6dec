/*
 * Request body with phone, password, role type and ticket, all set by the constructor. from starts
 * with its initializer value and, unlike in CheckPhoneReq, can be read and replaced through
 * accessors.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

/**
 * 运营商通过后绑定手机号
 */
public class OneClickReq implements Serializable {

    private String phone;
    private String password;
    private int roleType;
    /**
     * 手机号连网认证验证凭证
     */
    private String ticket;

    private String from = "jiguang";

    public OneClickReq(String phone, String password, int roleType, String ticket) {
        this.phone = phone;
        this.password = password;
        this.roleType = roleType;
        this.ticket = ticket;
    }

    public String getFrom() {
        return from;
    }

    public String getPassword() {
        // Null reads as "" here, but the field keeps null, so code that reads the field directly
        // still sees null; getPhone behaves the same way.
        return password == null ? "" : password;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getTicket() {
        return ticket;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
