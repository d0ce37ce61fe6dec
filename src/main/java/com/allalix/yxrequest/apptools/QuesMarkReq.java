/*
 * Pairs a question id with an integer status; the two-argument constructor fills both at once,
 * while the empty one leaves id null and status 0 until the setters run.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;

/**
 * Body of the wrong-question mark request: the question id and its new mark status.
 */
public class QuesMarkReq implements Serializable {
    private String id;
    private int status;

    public QuesMarkReq() {
    }

    public QuesMarkReq(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
