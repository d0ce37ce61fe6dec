/*
 * Holds an isPk flag and an int status, with accessors that store and return each value unchanged;
 * status is not checked against 0 or 1.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;

public class PkSwitch implements Serializable {
    private boolean isPk;
    /** 0 未开启 1 已经开启  */
    private int status;

    public int getStatus() {
        return status;
    }

    public boolean isIsPk() {
        return isPk;
    }

    public void setIsPk(boolean isPk) {
        this.isPk = isPk;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
