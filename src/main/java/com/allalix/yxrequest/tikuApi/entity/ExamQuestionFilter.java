/*
 * Models a filter made of a period string and, for each subject, lists of category, difficulty,
 * exam type and type values. The Gson annotation maps the JSON key exam_type onto examType; the
 * other fields use their own names.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionFilter implements Serializable{

    private String period;
    private List<SubjectFilter> subjects;

    public String getPeriod() {
        // Returns "" instead of null, so callers can compare or concatenate the period directly.
        return period==null?"":period;
    }

    public List<SubjectFilter> getSubjects() {
        // No such guard here: an unset subjects list comes back as null.
        return subjects;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSubjects(List<SubjectFilter> subjects) {
        this.subjects = subjects;
    }

    public static class SubjectFilter implements Serializable{

        /**
         * Every list in a SubjectFilter may be null when unset; none of its getters substitutes an
         * empty list.
         */
        private List<String> category;
        private List<String> difficulty;
        @SerializedName("exam_type")
        private List<String> examType;
        private String subject;
        private List<String> type;

        public List<String> getCategory() {
            return category;
        }

        public List<String> getDifficulty() {
            return difficulty;
        }

        public List<String> getExamType() {
            return examType;
        }

        public String getSubject() {
            return subject;
        }

        public List<String> getType() {
            return type;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }

        public void setDifficulty(List<String> difficulty) {
            this.difficulty = difficulty;
        }

        public void setExamType(List<String> examType) {
            this.examType = examType;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
