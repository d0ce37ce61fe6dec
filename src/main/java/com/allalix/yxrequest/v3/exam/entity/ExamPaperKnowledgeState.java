/*
 * Holds one knowledge point's state: id, name, score, scoreRate and chance. Each is a plain field
 * behind a getter and setter with no checks, so any float, including values outside 0 to 1, is
 * stored as given.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

public class ExamPaperKnowledgeState implements Serializable {
    //整个考试知识点掌握率 or 该试卷的知识点掌握率
    private float  chance;
    /**
     * A long id kept separately from knowledgeName; nothing here ties one to the other.
     */
    private long   knowledgeId;
    private String knowledgeName;
    private float  score;
    private float  scoreRate;

    public float getChance() {
        return chance;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public float getScore() {
        return score;
    }

    public float getScoreRate() {
        return scoreRate;
    }

    public void setChance(float chance) {
        this.chance = chance;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreRate(float scoreRate) {
        this.scoreRate = scoreRate;
    }
}
