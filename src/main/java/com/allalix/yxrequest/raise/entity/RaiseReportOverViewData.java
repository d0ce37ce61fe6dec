/*
 * Holds three overall counts, cuotiUsageCount, practiceKnowledgeCount and practiceQuestionCount,
 * through pass-through accessors, and derives nothing from them.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;

public class RaiseReportOverViewData implements Serializable {

    private int cuotiUsageCount;
    private int practiceKnowledgeCount;
    private int practiceQuestionCount;

    public int getCuotiUsageCount() {
        return cuotiUsageCount;
    }

    public int getPracticeKnowledgeCount() {
        return practiceKnowledgeCount;
    }

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public void setCuotiUsageCount(int cuotiUsageCount) {
        this.cuotiUsageCount = cuotiUsageCount;
    }

    public void setPracticeKnowledgeCount(int practiceKnowledgeCount) {
        this.practiceKnowledgeCount = practiceKnowledgeCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount) {
        this.practiceQuestionCount = practiceQuestionCount;
    }
}
