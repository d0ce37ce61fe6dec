/*
 * A plain bean of getters and setters describing one chosen textbook. Being Serializable, it can
 * also travel in an Intent or a Bundle.
 */
package com.allalix.app_tools.error.entity;

import java.io.Serializable;

/**
 * The textbook chosen for a period and subject, kept locally (as JSON) so the knowledge point
 * screen opens on the same book next time.
 */
public class LocalKnowledgePoint implements Serializable {
    /**
     * Stays 0 until set, since nothing here initialises it; the string fields likewise start out
     * null.
     */
    private long bookId;
    private String grade;
    private String period;
    private String subject;
    private String version;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
