/*
 * Serializable bean for one entry in the list that CSQService.getCommonQuestions returns. It holds
 * a description, question id, type name, a float useful ratio and an int view count, each with a
 * getter and setter.
 */
package com.allalix.yxrequest.csQuestion.entity;

import java.io.Serializable;

public class CSCommonQuestion implements Serializable {

    private String description;
    private String questionId;
    private String typeName;
    /**
     * A float keeps only about seven significant digits; it stays 0 until set, as does viewCount.
     */
    private float usefulRatio;
    private int viewCount;

    public String getDescription() {
        return description;
    }

    /**
     * Both the id and the type name are plain strings, and nothing here checks them against a
     * CsQuestionType.
     */
    public String getQuestionId() {
        return questionId;
    }

    public String getTypeName() {
        return typeName;
    }

    public float getUsefulRatio() {
        return usefulRatio;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUsefulRatio(float usefulRatio) {
        this.usefulRatio = usefulRatio;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
