/*
 * Plain holder for a bound account's login name, role type and user id, with getters and void
 * setters and no other logic.
 */
package com.allalix.yxrequest.userRegister.entity;

import java.io.Serializable;

public class BindWeChatUserInfo implements Serializable {

    /** 用户名称 */
    private String loginName;

    /** 角色 */
    private int roleType;

    /** yxUserId */
    private String userId;

    public String getLoginName() {
        return loginName;
    }

    /**
     * Primitive int, so an absent role reads as 0.
     */
    public int getRoleType() {
        return roleType;
    }

    public String getUserId() {
        return userId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
