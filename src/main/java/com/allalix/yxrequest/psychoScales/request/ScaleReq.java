package com.allalix.yxrequest.psychoScales.request;

import java.io.Serializable;

/**
 * Body creating a psychological scale test of the given type.
 */
public class ScaleReq implements Serializable {
    private int type;

    public ScaleReq() {
    }

    public ScaleReq(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
