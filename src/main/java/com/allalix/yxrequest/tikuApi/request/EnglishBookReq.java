/*
 * Carries one book's type, period, subject, publisher edition, grade and id, all given to the
 * constructor; Gson sends pressVersion under press_version and each other field under its own
 * name.
 */
package com.allalix.yxrequest.tikuApi.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnglishBookReq implements Serializable {

    /**
     * 书本类型
     */
    private String type;
    /**
     * 学段
     */
    private String period;
    /**
     * 学科
     */
    private String subject;
    /**
     * 出版社
     */
    @SerializedName("press_version")
    private String pressVersion;
    /**
     * 年级
     */
    private String grade;
    /**
     * 书本id
     */
    private long id;

    /**
     * Five of the arguments are strings, so swapping two of them still compiles; keep the order
     * type, period, subject, pressVersion, grade, then id.
     */
    public EnglishBookReq(String type, String period, String subject, String pressVersion, String grade, long id) {
        this.type = type;
        this.period = period;
        this.subject = subject;
        this.pressVersion = pressVersion;
        this.grade = grade;
        this.id = id;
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

    /**
     * Returns the field as stored, so the result can be null, as with the other getters here.
     */
    public String getPressVersion() {
        return pressVersion;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }
}
