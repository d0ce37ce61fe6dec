/*
 * Gathers one exam's analysis results as serializable state, read and written only through
 * accessors. Exam-level fields hold beat values for class, grade and same group, rank parts,
 * gradeRank and gradeRankType, and three weak-advantage tables of string lists. Per-paper numbers
 * sit in a list of ExamPaperSubjectInfo. Each entry repeats score, avg, beat and rank-part values
 * for class, grade and same group, plus manfen, subject, subjectContribution and cheat fields.
 * Three DimensionRaise objects, one each for grade, class and group, hold the same set of
 * after-raise values.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.allalix.yxrequest.v3.enums.ExamMode;

import java.io.Serializable;
import java.util.List;

/**
 * 考试试卷诊断和分析建议统一实体
 */
public class ExamPaperAnalysis implements Serializable {

    /**
     * A per-paper record identified by the string paperId. Its class, grade and sameGroup fields
     * come in matching avg and beat pairs, so code that reads one dimension can read the others
     * the same way.
     */
    public static class ExamPaperSubjectInfo implements Serializable {
        private float  score;
        private float  classAvg;
        /**
         * An int flag, with cheatOrgScore beside it as a separate float; no method here links the
         * two or changes score based on them.
         */
        private int cheatFlag;
        private float  classBeat;
        /**
         * Rank parts are strings, unlike the float avg and beat values, so callers show or parse
         * them rather than compare them as numbers here.
         */
        private String classRankPart;
        private float  gradeAvg;
        private float  gradeBeat;
        private String gradeRankPart;
        private float  manfen;
        private String paperId;
        private float  sameGroupAvg;
        private float  sameGroupBeat;
        private String subject;
        private float  subjectContribution;
        private float cheatOrgScore;
        public int getCheatFlag() {
            return cheatFlag;
        }
        public float getCheatOrgScore() {
            return cheatOrgScore;
        }

        public float getClassAvg() {
            return classAvg;
        }


        public float getClassBeat() {
            return classBeat;
        }

        public String getClassRankPart() {
            return classRankPart;
        }


        public float getGradeAvg() {
            return gradeAvg;
        }

        public float getGradeBeat() {
            return gradeBeat;
        }

        public String getGradeRankPart() {
            return gradeRankPart;
        }


        public float getManfen() {
            return manfen;
        }

        public String getPaperId() {
            return paperId;
        }


        public float getSameGroupAvg() {
            return sameGroupAvg;
        }

        public float getSameGroupBeat() {
            return sameGroupBeat;
        }

        public float getScore() {
            return score;
        }

        public String getSubject() {
            return subject;
        }

        public float getSubjectContribution() {
            return subjectContribution;
        }

        public void setCheatFlag(int cheatFlag) {
            this.cheatFlag = cheatFlag;
        }
        public void setCheatOrgScore(float cheatOrgScore) {
            this.cheatOrgScore = cheatOrgScore;
        }
        public void setClassAvg(float classAvg) {
            this.classAvg = classAvg;
        }

        public void setClassBeat(float classBeat) {
            this.classBeat = classBeat;
        }

        public void setClassRankPart(String classRankPart) {
            this.classRankPart = classRankPart;
        }


        public void setGradeAvg(float gradeAvg) {
            this.gradeAvg = gradeAvg;
        }

        public void setGradeBeat(float gradeBeat) {
            this.gradeBeat = gradeBeat;
        }

        public void setGradeRankPart(String gradeRankPart) {
            this.gradeRankPart = gradeRankPart;
        }


        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setPaperId(String paperId) {
            this.paperId = paperId;
        }


        public void setSameGroupAvg(float sameGroupAvg) {
            this.sameGroupAvg = sameGroupAvg;
        }

        public void setSameGroupBeat(float sameGroupBeat) {
            this.sameGroupBeat = sameGroupBeat;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubjectContribution(float subjectContribution) {
            this.subjectContribution = subjectContribution;
        }

    }

    /**
     * 年级看排名进步实体
     */
    public static class DimensionRaise implements Serializable{

        /**
         * Shared by the gradeRaise, classRaise and groupRaise fields of the outer class; which
         * dimension an instance describes follows only from the field it is stored in.
         */
        private float   gradeDefeatRatioAfterRaise;

        private int gradeOverStuNum;
        /**
         * gradeRankAfterRaise is an int while gradeRankPartAfterRaise is a string, so a numeric
         * rank and a text form travel side by side and are set independently.
         */
        private int gradeRankAfterRaise;
        private String gradeRankPartAfterRaise;
        private float raiseScore;

        public float getGradeDefeatRatioAfterRaise() {
            return gradeDefeatRatioAfterRaise;
        }

        public int getGradeOverStuNum() {
            return gradeOverStuNum;
        }


        public int getGradeRankAfterRaise() {
            return gradeRankAfterRaise;
        }

        public String getGradeRankPartAfterRaise() {
            return gradeRankPartAfterRaise;
        }

        public float getRaiseScore() {
            return raiseScore;
        }

        public void setGradeDefeatRatioAfterRaise(float gradeDefeatRatioAfterRaise) {
            this.gradeDefeatRatioAfterRaise = gradeDefeatRatioAfterRaise;
        }

        public void setGradeOverStuNum(int gradeOverStuNum) {
            this.gradeOverStuNum = gradeOverStuNum;
        }


        public void setGradeRankAfterRaise(int gradeRankAfterRaise) {
            this.gradeRankAfterRaise = gradeRankAfterRaise;
        }

        public void setGradeRankPartAfterRaise(String gradeRankPartAfterRaise) {
            this.gradeRankPartAfterRaise = gradeRankPartAfterRaise;
        }

        public void setRaiseScore(float raiseScore) {
            this.raiseScore = raiseScore;
        }

    }

    /**
     * Exam-level beat values for the three dimensions. The per-paper beats in ExamPaperSubjectInfo
     * are not summed or averaged into these by this class.
     */
    private float  examClassBeat;
    private float  examGradeBeat;
    private float    examSameGroupBeat;

    private ExamMode mode;
    /**
     * No initializer, so getPapers, the three raise getters and the weak-advantage getters all
     * return null until their setters run.
     */
    private List<ExamPaperSubjectInfo> papers;
    private String gradeRankPart;
    /**
     * A bare int next to gradeRank and gradeRankPart; this class gives it no range check or enum
     * mapping.
     */
    private int gradeRankType;
    private DimensionRaise gradeRaise;
    private String classRankPart;
    private DimensionRaise classRaise;
    private DimensionRaise groupRaise;
    private int gradeRank;


    public String getClassRankPart() {
        return classRankPart;
    }

    public DimensionRaise getClassRaise() {
        return classRaise;
    }

    /**
     * Each table is a list of string lists with no fixed inner length here, so readers must check
     * each inner list's size before indexing.
     */
    public List<List<String>> getClassWeakAdvantage() {
        return classWeakAdvantage;
    }

    public float getExamClassBeat() {
        return examClassBeat;
    }

    public float getExamGradeBeat() {
        return examGradeBeat;
    }

    public float getExamSameGroupBeat() {
        return examSameGroupBeat;
    }


    public DimensionRaise getGradeRaise() {
        return gradeRaise;
    }

    public int getGradeRank() {
        return gradeRank;
    }

    public String getGradeRankPart() {
        return gradeRankPart;
    }

    public int getGradeRankType() {
        return gradeRankType;
    }

    public List<List<String>> getGradeWeakAdvantage() {
        return gradeWeakAdvantage;
    }

    public DimensionRaise getGroupRaise() {
        return groupRaise;
    }

    public ExamMode getMode() {
        return mode;
    }

    public List<ExamPaperSubjectInfo> getPapers() {
        return papers;
    }

    public List<List<String>> getSameGroupWeakAdvantage() {
        return sameGroupWeakAdvantage;
    }

    private List<List<String>> classWeakAdvantage;
    private List<List<String>> gradeWeakAdvantage;
    private List<List<String>> sameGroupWeakAdvantage;

    public void setClassRankPart(String classRankPart) {
        this.classRankPart = classRankPart;
    }

    public void setClassRaise(DimensionRaise classRaise) {
        this.classRaise = classRaise;
    }

    public void setClassWeakAdvantage(List<List<String>> classWeakAdvantage) {
        this.classWeakAdvantage = classWeakAdvantage;
    }

    public void setExamClassBeat(float examClassBeat) {
        this.examClassBeat = examClassBeat;
    }

    public void setExamGradeBeat(float examGradeBeat) {
        this.examGradeBeat = examGradeBeat;
    }

    public void setExamSameGroupBeat(float examSameGroupBeat) {
        this.examSameGroupBeat = examSameGroupBeat;
    }
    public void setGradeRaise(DimensionRaise gradeRaise) {
        this.gradeRaise = gradeRaise;
    }

    public void setGradeRank(int gradeRank) {
        this.gradeRank = gradeRank;
    }

    public void setGradeRankPart(String gradeRankPart) {
        this.gradeRankPart = gradeRankPart;
    }

    public void setGradeRankType(int gradeRankType) {
        this.gradeRankType = gradeRankType;
    }

    public void setGradeWeakAdvantage(List<List<String>> gradeWeakAdvantage) {
        this.gradeWeakAdvantage = gradeWeakAdvantage;
    }

    public void setGroupRaise(DimensionRaise groupRaise) {
        this.groupRaise = groupRaise;
    }

    public void setMode(ExamMode mode) {
        this.mode = mode;
    }

    /**
     * Stores the reference as passed, so later changes the caller makes to that list show through
     * getPapers.
     */
    public void setPapers(List<ExamPaperSubjectInfo> papers) {
        this.papers = papers;
    }

    public void setSameGroupWeakAdvantage(List<List<String>> sameGroupWeakAdvantage) {
        this.sameGroupWeakAdvantage = sameGroupWeakAdvantage;
    }
}
