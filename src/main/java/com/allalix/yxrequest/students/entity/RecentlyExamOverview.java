/*
 * Carries a student's summary of one exam: ranking levels against class and grade, score and rank
 * changes, points lost by question difficulty, weak subjects and a boolean flag. The class only
 * stores values and computes nothing, so every figure arrives already derived, through the setters
 * or through deserialization.
 */
package com.allalix.yxrequest.students.entity;

import java.io.Serializable;
import java.util.List;

public class RecentlyExamOverview implements Serializable{

    private List<String> badSubjects;
    private int classDefeatLevel;
    /**
     * examId and studentId are Strings here, unlike the long examId in GradeLastExam, so matching
     * the two needs a conversion.
     */
    private String examId;
    private int gradeDefeatLevel;
    /**
     * The lost points are split into three floats, hard, middle and simple, and no total is kept.
     * A caller must add them itself, for example 4.5 + 2 + 1.5 = 8.
     */
    private float hardQuestionLostScores;
    /**
     * The getter for this flag is isIsManfen and the setter is setIsManfen; both keep the field's
     * own is prefix.
     */
    private boolean isManfen;
    private float middleQuestionLostScores;
    /**
     * rankRaise is an int and scoreRaise is a float; no sign rule is applied, so negative values
     * pass through unchanged.
     */
    private int rankRaise;
    private float scoreRaise;
    private float simpleQuestionLostScores;
    private String studentId;
    /**
     * subjectNumber is stored apart from badSubjects and is not checked against the size of that
     * list.
     */
    private int subjectNumber;
    private String worstSubjectText;

    public List<String> getBadSubjects() {
        return badSubjects;
    }

    public int getClassDefeatLevel() {
        return classDefeatLevel;
    }

    public String getExamId() {
        return examId;
    }

    public int getGradeDefeatLevel() {
        return gradeDefeatLevel;
    }

    public float getHardQuestionLostScores() {
        return hardQuestionLostScores;
    }

    public float getMiddleQuestionLostScores() {
        return middleQuestionLostScores;
    }

    public int getRankRaise() {
        return rankRaise;
    }

    public float getScoreRaise() {
        return scoreRaise;
    }

    public float getSimpleQuestionLostScores() {
        return simpleQuestionLostScores;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getSubjectNumber() {
        return subjectNumber;
    }

    public String getWorstSubjectText() {
        return worstSubjectText;
    }

    public boolean isIsManfen() {
        return isManfen;
    }

    public void setBadSubjects(List<String> badSubjects) {
        this.badSubjects = badSubjects;
    }

    public void setClassDefeatLevel(int classDefeatLevel) {
        this.classDefeatLevel = classDefeatLevel;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setGradeDefeatLevel(int gradeDefeatLevel) {
        this.gradeDefeatLevel = gradeDefeatLevel;
    }

    public void setHardQuestionLostScores(float hardQuestionLostScores) {
        this.hardQuestionLostScores = hardQuestionLostScores;
    }

    public void setIsManfen(boolean isManfen) {
        this.isManfen = isManfen;
    }

    public void setMiddleQuestionLostScores(float middleQuestionLostScores) {
        this.middleQuestionLostScores = middleQuestionLostScores;
    }

    public void setRankRaise(int rankRaise) {
        this.rankRaise = rankRaise;
    }

    public void setScoreRaise(float scoreRaise) {
        this.scoreRaise = scoreRaise;
    }

    public void setSimpleQuestionLostScores(float simpleQuestionLostScores) {
        this.simpleQuestionLostScores = simpleQuestionLostScores;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubjectNumber(int subjectNumber) {
        this.subjectNumber = subjectNumber;
    }

    public void setWorstSubjectText(String worstSubjectText) {
        this.worstSubjectText = worstSubjectText;
    }
}
