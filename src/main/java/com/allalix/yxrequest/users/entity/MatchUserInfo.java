/*
 * Payload of findMatchedUsers for one account: its name and role type, and two flags, boundWechat
 * and occupied, which read false unless the response sets them.
 */
package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

public class MatchUserInfo implements Serializable {
    private String account;
    private boolean boundWechat;
    private boolean occupied;
    private int roleType;

    public String getAccount() {
        return account;
    }

    public int getRoleType() {
        return roleType;
    }

    public boolean isBoundWechat() {
        return boundWechat;
    }

    public boolean isOccupied() {
        return occupied;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBoundWechat(boolean boundWechat) {
        this.boundWechat = boundWechat;
    }

    public void setOccupied(boolean occupied) {
        this.occupied = occupied;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
