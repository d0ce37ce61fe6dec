/*
 * Represents one exam's entry in a total-score trend: names, a score string, class and rank parts,
 * a float level, examId, stage, time, manfen, an ExamType and a teacherComment int. Most setters
 * return this, so a Trend can be built in one chain. setClassRankPart, setRankPart, setScoreS and
 * setStage return void and must be called as separate statements. Two getters supply defaults
 * instead of null.
 */
package com.allalix.yxrequest.exam.entity;

import com.allalix.yxrequest.enums.ExamType;

import java.io.Serializable;

/**
 * Description：考试总分走势
 */
public class Trend implements Serializable {

    private String rankPart;
    private String name;
    private String scoreS;
    private String className;
    private float level;
    private String classRankPart;
    private int classRank;
    private String examId;
    private String stage;
    private long time;
    private float manfen;
    private ExamType type;
    private int teacherComment;

    public String getClassName() {
        return className;
    }

    public int getClassRank() {
        return classRank;
    }

    public String getClassRankPart() {
        return classRankPart;
    }

    public String getExamId() {
        return examId;
    }

    public float getLevel() {
        return level;
    }

    public float getManfen() {
        return manfen;
    }

    public String getName() {
        return name;
    }

    public String getRankPart() {
        return rankPart;
    }

    /**
     * An unset scoreS reads as an empty string, so callers can concatenate or compare it without a
     * null check.
     */
    public String getScoreS() {
        return scoreS == null ? "" : scoreS;
    }

    public String getStage() {
        return stage;
    }

    public int getTeacherComment() {
        return teacherComment;
    }

    public long getTime() {
        return time;
    }

    /**
     * A null type reads as ExamType.OTHER, whether setType was never called or was called with
     * null; the field itself still holds null.
     */
    public ExamType getType() {
        return type == null ? ExamType.OTHER : type;
    }

    public Trend setClassName(String className) {
        this.className = className;
        return this;
    }

    public Trend setClassRank(int classRank) {
        this.classRank = classRank;
        return this;
    }

    public void setClassRankPart(String classRankPart) {
        this.classRankPart = classRankPart;
    }

    public Trend setExamId(String examId) {
        this.examId = examId;
        return this;
    }

    public Trend setLevel(float level) {
        this.level = level;
        return this;
    }

    public Trend setManfen(float manfen) {
        this.manfen = manfen;
        return this;
    }

    public Trend setName(String name) {
        this.name = name;
        return this;
    }

    public void setRankPart(String rankPart) {
        this.rankPart = rankPart;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public Trend setTeacherComment(int teacherComment) {
        this.teacherComment = teacherComment;
        return this;
    }

    public Trend setTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * Null is accepted here and is mapped to OTHER only when the value is read through getType.
     */
    public Trend setType(ExamType type) {
        this.type = type;
        return this;
    }
}
