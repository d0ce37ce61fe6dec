package com.allalix.yxrequest.exam.request;

import java.io.Serializable;

/**
 * Body switching the comparison of an exam on or off.
 */
public class StatusReq implements Serializable {
    private int status;

    public StatusReq() {
    }

    public StatusReq(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
