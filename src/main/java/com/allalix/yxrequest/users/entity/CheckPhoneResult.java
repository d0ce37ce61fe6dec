/*
 * Result of the phone check call and base class of LoginInfo. roleType, studentId and userId are
 * protected so that the subclass can override their accessors.
 */
package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

public class CheckPhoneResult implements Serializable {
    private String cookie;

    private String phone;

    protected int roleType;

    protected String studentId;

    private String ticket;

    protected String userId;

    public String getCookie() {
        return cookie;
    }

    public String getPhone() {
        // Phone and ticket fall back to an empty string when null. Cookie, studentId and userId
        // are returned as stored and may be null.
        return phone == null ? "" : phone;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTicket() {
        return ticket == null ? "" : ticket;
    }

    public String getUserId() {
        return userId;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
