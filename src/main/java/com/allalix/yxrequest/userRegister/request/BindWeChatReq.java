/*
 * Request body pairing a code with a forceBind flag; both are set by the constructor and can be
 * changed through setters.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

public class BindWeChatReq implements Serializable{
private String code;
/**
 * Primitive boolean, so it always holds true or false and is never null.
 */
private boolean forceBind;

    public BindWeChatReq(String code, boolean forceBind) {
        this.code = code;
        this.forceBind = forceBind;
    }

    public String getCode() {
        return code;
    }

    public boolean isForceBind() {
        return forceBind;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setForceBind(boolean forceBind) {
        this.forceBind = forceBind;
    }
}
