package com.allalix.yxrequest.external.entity;

import java.io.Serializable;

/**
 * Body of the external (third-party) login.
 */
public class LoginEntity implements Serializable {
    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
