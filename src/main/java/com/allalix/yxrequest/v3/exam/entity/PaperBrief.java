/*
 * Serializable summary of one paper as it appears in an exam list: identifiers, subject, time,
 * full mark and a set of integer mode flags for grading, score conversion and cheating. The fields
 * are plain storage, and the only logic is getScore, which reads the string field scoreS and turns
 * null into an empty string. Because that getter is named getScore while its setter is setScoreS,
 * the two do not form one bean property. Code that maps by accessor names will not pair them,
 * while field-based mapping uses scoreS.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

/**
 * 获取考试列表接口返回，用于描述考试卷简介
 */
public class PaperBrief implements Serializable {
    private String paperId;
    private String name;
    private String subject;
    private int type;
    private String pid;
    private float manfen;
    private long time;
    private boolean withCtb;//是否需要总分大题，否的话需要隐藏排名信息
    private int subPaperType;
    private int paperSelectType; // 试卷的模式
    private int gradingType;
    private int transScore;
    /**
     * orgManfen and orgScore sit beside manfen and the score string as a second pair of values,
     * and nothing here derives one pair from the other.
     */
    private float orgManfen;
    private float orgScore;
    private int subCode;
    /**
     * cheatFlag, transScore and the other int flags are stored raw; this class gives them no named
     * constants or boolean helpers.
     */
    private int cheatFlag;
    private float cheatOrgScore;
    /**
     * The score is kept as a string rather than a float like manfen, so it is shown as received
     * rather than formatted from a number; read it through getScore.
     */
    private String scoreS;

    public int getCheatFlag() {
        return cheatFlag;
    }

    public float getCheatOrgScore() {
        return cheatOrgScore;
    }

    public int getGradingType() {
        return gradingType;
    }

    public float getManfen() {
        return manfen;
    }

    public String getName() {
        return name;
    }

    public float getOrgManfen() {
        return orgManfen;
    }

    public float getOrgScore() {
        return orgScore;
    }

    public String getPaperId() {
        return paperId;
    }

    public int getPaperSelectType() {
        return paperSelectType;
    }

    public String getPid() {
        return pid;
    }

    public String getScore() {
        // Null becomes an empty string so callers can display or concatenate the result without a
        // null check, which also means an absent score and an empty one look the same to them.
        return scoreS == null ? "" : scoreS;
    }

    public int getSubCode() {
        return subCode;
    }

    public int getSubPaperType() {
        return subPaperType;
    }

    public String getSubject() {
        return subject;
    }

    public long getTime() {
        return time;
    }

    public int getTransScore() {
        return transScore;
    }

    public int getType() {
        return type;
    }

    public boolean isWithCtb() {
        return withCtb;
    }

    public void setCheatFlag(int cheatFlag) {
        this.cheatFlag = cheatFlag;
    }

    public void setCheatOrgScore(float cheatOrgScore) {
        this.cheatOrgScore = cheatOrgScore;
    }

    public void setGradingType(int gradingType) {
        this.gradingType = gradingType;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgManfen(float orgManfen) {
        this.orgManfen = orgManfen;
    }

    public void setOrgScore(float orgScore) {
        this.orgScore = orgScore;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperSelectType(int paperSelectType) {
        this.paperSelectType = paperSelectType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * This is the setter for the field behind getScore, and the name mismatch keeps accessor-based
     * tools from treating the two as one property.
     */
    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setSubPaperType(int subPaperType) {
        this.subPaperType = subPaperType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTransScore(int transScore) {
        this.transScore = transScore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithCtb(boolean withCtb) {
        this.withCtb = withCtb;
    }
}
