/*
 * Describes a past exam by examId, a mock flag and a list of per-subject results. Each
 * SubjectsBean carries a subject name, a grade rank part, a grade defeat ratio, a weakness flag
 * and its own list of ComparisonBean rows. Each ComparisonBean row holds a defeat ratio, a rank
 * part and a studyLevel. The data nests three levels deep, from LastExamBeat to SubjectsBean to
 * ComparisonBean, and every level implements Serializable so that Java serialization can reach the
 * innermost rows.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;
import java.util.List;

public class LastExamBeat implements Serializable {

    private String examId;
    private boolean isMock;
    private List<SubjectsBean> subjects;

    public String getExamId() {
        return examId;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    /**
     * Accessor names follow the field isMock, which gives isIsMock and setIsMock.
     */
    public boolean isIsMock() {
        return isMock;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setIsMock(boolean isMock) {
        this.isMock = isMock;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public static class SubjectsBean implements Serializable{

        private String subject;
        private String gradeRankPart;
        private double gradeDefeatRatio;
        private boolean isWeakness;
        private List<ComparisonBean> comparison;

        public List<ComparisonBean> getComparison() {
            return comparison;
        }

        public double getGradeDefeatRatio() {
            return gradeDefeatRatio;
        }

        public String getGradeRankPart() {
            return gradeRankPart;
        }

        /**
         * Only getSubject guards against null, returning an empty string; gradeRankPart and the
         * comparison list come back null when unset.
         */
        public String getSubject() {
            return subject == null ? "" : subject;
        }

        public boolean isIsWeakness() {
            return isWeakness;
        }

        public void setComparison(List<ComparisonBean> comparison) {
            this.comparison = comparison;
        }

        public void setGradeDefeatRatio(double gradeDefeatRatio) {
            this.gradeDefeatRatio = gradeDefeatRatio;
        }

        public void setGradeRankPart(String gradeRankPart) {
            this.gradeRankPart = gradeRankPart;
        }

        public void setIsWeakness(boolean isWeakness) {
            this.isWeakness = isWeakness;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    /**
     * Unlike SubjectsBean.getSubject, this class has no null fallbacks; studyLevel accepts any int
     * and defaults to 0.
     */
    public static class ComparisonBean implements Serializable {

        private double gradeDefeatRatio;
        private String gradeRankPart;
        private int studyLevel;

        public double getGradeDefeatRatio() {
            return gradeDefeatRatio;
        }

        public String getGradeRankPart() {
            return gradeRankPart;
        }

        public int getStudyLevel() {
            return studyLevel;
        }

        public void setGradeDefeatRatio(double gradeDefeatRatio) {
            this.gradeDefeatRatio = gradeDefeatRatio;
        }

        public void setGradeRankPart(String gradeRankPart) {
            this.gradeRankPart = gradeRankPart;
        }

        public void setStudyLevel(int studyLevel) {
            this.studyLevel = studyLevel;
        }
    }
}
