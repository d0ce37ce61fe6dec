/*
 * Describes one practice set with its questions: ids, counts of total and right answers, content,
 * knowledge name, subject, practice type, and status values for correction, submission and payment
 * plus a time. It only stores values; no field is checked or derived from another, so rightCount
 * and totalCount are not kept in step with the questions list. It can be Java-serialized whole
 * because QuestionEntity is Serializable too.
 */
package com.allalix.yxrequest.raise.entity.question;

import java.io.Serializable;
import java.util.List;

/**
 * 获取真题 与 特训班接口
 */
public class Specific implements Serializable {

    private String practiceId;
    private int totalCount;
    private int rightCount;
    private String content;
    private String knowledgeName;
    private int subject;
    /**
     * Starts at -1 rather than 0, so an instance whose type was never set can be told apart from
     * one set to type 0.
     */
    private int practiseType =-1; /*练习类型*/

    /**
     * Stays null when never set; the getter returns the stored list itself, so a caller that
     * changes it changes this object.
     */
    private List<QuestionEntity> questions;

    /**
     * 批改状态
     */
    private int correctStatus;

    /**
     * 题目提交状态
     */
    private int submitStatus;

    /**
     * 时间
     */
    private long time;

    /**
     * 支付
     */
    private int payStatus;

    public String getContent() {
        return content;
    }

    public int getCorrectStatus() {
        return correctStatus;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public int getPractiseType() {
        return practiseType;
    }

    public List<QuestionEntity> getQuestions() {
        return questions;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getSubject() {
        return subject;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public long getTime() {
        return time;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public void setPractiseType(int practiseType) {
        this.practiseType = practiseType;
    }

    public void setQuestions(List<QuestionEntity> questions) {
        this.questions = questions;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
