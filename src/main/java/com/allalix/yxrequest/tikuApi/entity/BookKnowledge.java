/*
 * Describes one textbook's knowledge points: a KnowledgeTree under book plus the grade, period,
 * subject, press version, id and an order number. It is a plain holder filled from JSON through
 * Gson, and the two annotated fields take their values from snake_case keys.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 书本知识点
 */
public class BookKnowledge implements Serializable {
    private KnowledgeTree book;
    private String grade;
    private long id;
    @SerializedName("order_no")
    private int orderNo;
    private String period;
    @SerializedName("press_version")
    private String pressVersion;
    private String subject;
    /**
     * Unlike the tree entities, every getter here returns the raw field, so keys absent from the
     * JSON come back as null or 0.
     */
    public KnowledgeTree getBook() {
        return book;
    }

    public String getGrade() {
        return grade;
    }

    public long getId() {
        return id;
    }

    public int getOrderNo() {
        return orderNo;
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

    public void setBook(KnowledgeTree book) {
        this.book = book;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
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
}
