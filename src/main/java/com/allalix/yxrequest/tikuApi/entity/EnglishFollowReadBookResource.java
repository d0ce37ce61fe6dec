/*
 * Wraps the detail response for one English follow-read book: the book's grade, period, subject,
 * press version and id, a trace list of strings, and an EnglishFollowReadBook whose children are
 * the top nodes of the EnglishFollowReadBookChildren tree. All accessors return fields unchanged,
 * so a missing book or children list comes back as null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 英语-跟读-书本详情
 */
public class EnglishFollowReadBookResource implements Serializable {
    private EnglishFollowReadBook book;
    private String grade;
    private long id;
    private String period;
    @SerializedName("press_version")
    private String pressVersion;
    private String subject;
    /**
     * Kept exactly as received; this class does not parse or validate the entries.
     */
    private List<String> trace;

    public EnglishFollowReadBook getBook() {
        return book;
    }

    public String getGrade() {
        return grade;
    }

    public long getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getPressVersion() {
        return pressVersion;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getTrace() {
        return trace;
    }

    public void setBook(EnglishFollowReadBook book) {
        this.book = book;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPressVersion(String pressVersion) {
        this.pressVersion = pressVersion;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTrace(List<String> trace) {
        this.trace = trace;
    }

    public static class EnglishFollowReadBook implements Serializable {
        private List<EnglishFollowReadBookChildren> children;

        public List<EnglishFollowReadBookChildren> getChildren() {
            // Returns only the top level of the tree; deeper levels are reached through each
            // node's own getChildren.
            return children;
        }

        public void setChildren(List<EnglishFollowReadBookChildren> children) {
            this.children = children;
        }
    }
}
