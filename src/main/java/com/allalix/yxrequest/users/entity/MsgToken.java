/*
 * Payload of the code-verification step in password recovery. The retrievingMsgToken it carries is
 * what the reset-password body expects, so verification must succeed before the reset call can be
 * made. Fields the response omits read null, or 0 for the role type.
 */
package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

public class MsgToken implements Serializable {
    private String phoneNumber;
    private String retrievingMsgToken;
    private int roleType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRetrievingMsgToken() {
        return retrievingMsgToken;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRetrievingMsgToken(String retrievingMsgToken) {
        this.retrievingMsgToken = retrievingMsgToken;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
