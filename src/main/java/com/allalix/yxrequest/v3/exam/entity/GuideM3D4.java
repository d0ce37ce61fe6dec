/*
 * Holds two separate GuideQuestion lists for one subject, canRaiseWrongQuestions and
 * unexpectWrongQuestions, with plain pass-through accessors.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class GuideM3D4 implements Serializable {
    /**
     * The two lists are independent references; nothing here keeps a question out of both or stops
     * either one from being null.
     */
    private List<GuideQuestion> canRaiseWrongQuestions;
    private String subject;
    private List<GuideQuestion> unexpectWrongQuestions;

    public List<GuideQuestion> getCanRaiseWrongQuestions() {
        return canRaiseWrongQuestions;
    }

    public String getSubject() {
        return subject;
    }

    public List<GuideQuestion> getUnexpectWrongQuestions() {
        return unexpectWrongQuestions;
    }

    public void setCanRaiseWrongQuestions(List<GuideQuestion> canRaiseWrongQuestions) {
        this.canRaiseWrongQuestions = canRaiseWrongQuestions;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnexpectWrongQuestions(List<GuideQuestion> unexpectWrongQuestions) {
        this.unexpectWrongQuestions = unexpectWrongQuestions;
    }
}
