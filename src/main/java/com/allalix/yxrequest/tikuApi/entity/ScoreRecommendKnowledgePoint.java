/*
 * Models one recommended knowledge point: a long id, name, subject and level, a question count
 * from ques_num, and float score, chance and lscore values. A plain serializable bean whose
 * getters return fields as stored.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreRecommendKnowledgePoint implements Serializable{

    /**
     * The JSON key ques_num, the same key KnowledgeChildren reads into quesNum.
     */
    @SerializedName("ques_num")
    private int questionNum;
    private String subject;
    /**
     * Float fields, so values such as 0.1 are held approximately; compare them with a tolerance
     * rather than ==.
     */
    private float score;
    private int level;
    private float chance;
    private String name;
    /**
     * A long id, matching Knowledge rather than the int id of VersionKnowledge.
     */
    private long id;
    private float lscore;

    public float getChance() {
        return chance;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public float getLscore() {
        return lscore;
    }

    public String getName() {
        return name;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public float getScore() {
        return score;
    }

    public String getSubject() {
        return subject;
    }

    public void setChance(float chance) {
        this.chance = chance;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLscore(float lscore) {
        this.lscore = lscore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
