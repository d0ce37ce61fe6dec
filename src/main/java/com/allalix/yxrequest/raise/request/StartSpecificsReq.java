/*
 * Request body holding a subject, a plan type and a device type that the constructor always sets
 * to 1; the fields are protected and have no accessors.
 */
package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

public class StartSpecificsReq implements Serializable {

    public StartSpecificsReq(int subject, int type) {
        super();
        this.subject = subject;
        this.deviceType = 1;
        this.planType = type;

    }

    protected int subject;
    protected int deviceType;
    protected int planType;
}
