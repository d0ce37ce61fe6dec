/*
 * Extends KnowledgePoint with its own subject and subjectCode. The inherited setters return the
 * type KnowledgePoint, so a chain such as setId(5).setSubject("x") does not compile without a
 * cast, and setSubject must be called separately.
 */
package com.allalix.yxrequest.raise.entity;

public class WeakestKnowledge extends WeakKnowledgePointInfo.KnowledgePoint {
    private String subject;
    private int subjectCode;
    public String getSubject() {
        return subject;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
