/*
 * Request body holding a login token and a role type.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

/**
 * 极光一键登陆后验证手机号
 */
public class JgCheckPhoneReq implements Serializable {

    /**
     * No getters exist, so only reflection, such as a JSON converter, reads these fields.
     */
    private String loginToken;
    private int roleType;

    public JgCheckPhoneReq(String loginToken, int roleType) {
        this.loginToken = loginToken;
        this.roleType = roleType;
    }

}
