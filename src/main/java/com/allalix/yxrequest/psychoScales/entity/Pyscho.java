/*
 * Question sheet and state of one scale, returned by getScaleDetail: the questions to answer, the
 * result lines, status (1 awaiting answers, 2 all finished) and whether the reward was claimed.
 * Each question is a QuestionsBean holding its text, its own number and its option strings.
 */
package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 心理测试的量表
 */
public class Pyscho implements Serializable {

    /**
     * 题目列表
     */
    private List<QuestionsBean> questions;

    /**
     * 互动后的量表结果
     */
    private List<String> report;

    /**
     * 状态：1-待回答，2-全部结束
     */
    private int status;

    /**
     * 品读领取状态
     */
    private boolean hasReceivedGift;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public List<String> getReport() {
        return report;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasReceivedGift() {
        return hasReceivedGift;
    }

    public void setHasReceivedGift(boolean hasReceivedGift) {
        this.hasReceivedGift = hasReceivedGift;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setReport(List<String> report) {
        this.report = report;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so instances need no enclosing Pyscho; it implements Serializable itself
     * because Java serialization of the outer questions list fails on any element that does not.
     */
    public static class QuestionsBean implements Serializable {
        /**
         * 问题
         */
        private String question;

        /**
         * 题目编码
         */
        private String no;

        public String getNo() {
            return no;
        }

        /**
         * The options field behind this getter is declared at the end of the class, after the
         * accessors.
         */
        public List<String> getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * 选项
         */

        private List<String> options;
    }

}
