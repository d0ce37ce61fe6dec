/*
 * Wraps the exam-paper configuration as a category whose children reuse the period type from
 * ExamQuestionBookConfig, so both configs share one period structure. The getters return fields
 * unchanged, so a missing category or children list is null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.List;

public class ExamPaperConfig implements Serializable {
    private ExamPaperConfigCategory category;

    public ExamPaperConfigCategory getCategory() {
        return category;
    }

    public void setCategory(ExamPaperConfigCategory category) {
        this.category = category;
    }

    public static class ExamPaperConfigCategory implements Serializable {
        private List<ExamQuestionBookConfig.ExamQuestionBookConfigPeriod> children;

        public List<ExamQuestionBookConfig.ExamQuestionBookConfigPeriod> getChildren() {
            return children;
        }

        public void setChildren(List<ExamQuestionBookConfig.ExamQuestionBookConfigPeriod> children) {
            this.children = children;
        }
    }
}
