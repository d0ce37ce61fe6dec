/*
 * Describes one exam entry: name, time, type, mode, group name, a score string, manfen, orgScore,
 * orgManfen and a list of PaperBrief items. All members are plain accessors, and only getScore
 * adds a null check.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.allalix.yxrequest.v3.enums.ExamMode;

import java.io.Serializable;
import java.util.List;

/**
 * 考试概览首页列表条目
 */
public class ExamBrief implements Serializable{

    private String           name;
    /**
     * A long with no unit fixed by this class; setTime and getTime pass it through unchanged.
     */
    private long time;
    private int               type;
    private float            manfen;
    private String           groupName;
    private ExamMode          mode;
    /**
     * No initializer, so getPapers returns null until setPapers is called.
     */
    private List<PaperBrief> papers;
    private float             orgScore;
    private float             orgManfen;
    private String           scoreS;//分数


    public String getGroupName() {
        return groupName;
    }

    public float getManfen() {
        return manfen;
    }

    public ExamMode getMode() {
        return mode;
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

    public List<PaperBrief> getPapers() {
        return papers;
    }

    /**
     * Reads scoreS but is named getScore, while its setter is setScoreS, so under JavaBeans naming
     * they form two different properties. A null scoreS comes back as "".
     */
    public String getScore() {
        return scoreS == null ? "" : scoreS;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }



    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setMode(ExamMode mode) {
        this.mode = mode;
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

    public void setPapers(List<PaperBrief> papers) {
        this.papers = papers;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }


}
