package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

/**
 * Body of the member code verification.
 */
public class MemberCodeReq implements Serializable {
    private String code;

    public MemberCodeReq() {
    }

    public MemberCodeReq(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
