/*
 * Request body pairing a subject id with a reasons string; both come from the constructor and can
 * be replaced by setters, and the string is stored as given, null included.
 */
package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

public class ImprovePlanReq implements Serializable {

    public ImprovePlanReq(int subject, String reasons) {
        this.subject = subject;
        this.reasons = reasons;
    }

    private int subject;
    private String reasons;

    public String getReasons() {
        return reasons;
    }

    public int getSubject() {
        return subject;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
