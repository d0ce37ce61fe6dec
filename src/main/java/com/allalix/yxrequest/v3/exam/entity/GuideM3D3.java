/*
 * Pairs a subject name with a list of GuideQuestion items under excellentQuestions, stored and
 * returned by reference through plain accessors.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class GuideM3D3 implements Serializable {
    /**
     * Null until set; the getter does not replace null with an empty list.
     */
    private List<GuideQuestion> excellentQuestions;
    private String subject;

    public List<GuideQuestion> getExcellentQuestions() {
        return excellentQuestions;
    }

    public String getSubject() {
        return subject;
    }

    public void setExcellentQuestions(List<GuideQuestion> excellentQuestions) {
        this.excellentQuestions = excellentQuestions;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
