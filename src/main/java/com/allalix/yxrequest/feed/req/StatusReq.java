package com.allalix.yxrequest.feed.req;

import java.io.Serializable;

/**
 * Body switching a like, favourite or subscription status.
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
