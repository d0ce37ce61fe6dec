package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

/**
 * Token of the career (shengya) service.
 */
public class CareerToken implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
