/*
 * Serializable bean for one question category in the list that CSQService.getQuestionTypes
 * returns. It holds a question count, a type id, a detail text and a type name, each with a getter
 * and setter.
 */
package com.allalix.yxrequest.csQuestion.entity;

import java.io.Serializable;

public class CsQuestionType implements Serializable{

    /**
     * Stays 0 until set, and no setter checks that it is non-negative.
     */
    private int questionCount;
    private String questionTypeId;
    private String typeDetail;
    private String typeName;

    public int getQuestionCount() {
        return questionCount;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
