/*
 * Pairs leftWeakKnowledge with practiceKnowledgeTotal through plain accessors. Nothing keeps
 * leftWeakKnowledge at or below the total.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;

public class KnowledgePointSizeDetail implements Serializable {

    private int leftWeakKnowledge;
    private int practiceKnowledgeTotal;

    public int getLeftWeakKnowledge() {
        return leftWeakKnowledge;
    }

    public int getPracticeKnowledgeTotal() {
        return practiceKnowledgeTotal;
    }

    public void setLeftWeakKnowledge(int leftWeakKnowledge) {
        this.leftWeakKnowledge = leftWeakKnowledge;
    }

    public void setPracticeKnowledgeTotal(int practiceKnowledgeTotal) {
        this.practiceKnowledgeTotal = practiceKnowledgeTotal;
    }
}
