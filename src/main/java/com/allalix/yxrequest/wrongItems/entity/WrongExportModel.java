/*
 * Describes one exported wrong question in a serializable record, as returned in the lists of the
 * exam-items and semester-items calls. Besides the data received, it holds page ranges for the
 * question and its answer, plus local path strings. About half the setters return this so calls
 * can be chained, while the rest return void. A nested Knowledge type lists knowledge points with
 * long ids.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 错题本导出的单个题目
 */

public class WrongExportModel implements Serializable {
    private String answer;
    /**
     * classAvgScore and myScore are floats next to score, and nothing here checks that they stay
     * within score.
     */
    private float classAvgScore;
    private String examId;
    private String examName;
    private long examTime;
    private int examType;
    private float myScore;
    private List<String> myAnswers;
    private String myAnswer;
    private float score;
    private int type;
    /**
     * isScore is read through isScore() but written through setIsScore, and it reads false until
     * set.
     */
    private boolean isScore;
    /**
     * The element type is Knowledge with a long id, unlike WrongDetail, whose KnowledgeDetail uses
     * a String id.
     */
    private List<Knowledge> knowledges;
    private String shortName;
    //试题位置
    private int startPage;
    /**
     * All four page fields are ints that read 0 until set, so 0 cannot be told apart from a page
     * that was never given.
     */
    private int endPage;
    //答案位置
    private int answerStartPage;
    /**
     * answerStartPage and answerEndPage form a second range separate from the question's startPage
     * and endPage, and no ordering between the ranges is enforced.
     */
    private int answerEndPage;
    private String questionId;
    private List<String> pictures; //图片信息
    /**
     * myAnswerPath and xbAnswerPath are path strings stored separately from the myAnswer and
     * xbAnswers data, and no link between them is kept here.
     */
    private String myAnswerPath;
    private String xbAnswerPath;
    private List<List<String>> xbAnswers;
    /**
     * filePath is set only through a void setter, so it cannot appear inside a setter chain.
     */
    private String filePath;//文件路径


    public String getAnswer() {
        return answer;
    }

    public int getAnswerEndPage() {
        return answerEndPage;
    }

    public int getAnswerStartPage() {
        return answerStartPage;
    }

    public float getClassAvgScore() {
        return classAvgScore;
    }

    public int getEndPage() {
        return endPage;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public long getExamTime() {
        return examTime;
    }

    public int getExamType() {
        return examType;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<Knowledge> getKnowledges() {
        return knowledges;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getMyAnswerPath() {
        return myAnswerPath;
    }

    public List<String> getMyAnswers() {
        return myAnswers;
    }

    public float getMyScore() {
        return myScore;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getQuestionId() {
        return questionId;
    }

    public float getScore() {
        return score;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getType() {
        return type;
    }

    public String getXbAnswerPath() {
        return xbAnswerPath;
    }

    public List<List<String>> getXbAnswers() {
        return xbAnswers;
    }

    public boolean isScore() {
        return isScore;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns this for chaining; for example, new
     * WrongExportModel().setStartPage(2).setEndPage(3).setAnswerStartPage(5).setAnswerEndPage(5)
     * fills both ranges in one expression.
     */
    public WrongExportModel setAnswerEndPage(int answerEndPage) {
        this.answerEndPage = answerEndPage;
        return this;
    }

    public WrongExportModel setAnswerStartPage(int answerStartPage) {
        this.answerStartPage = answerStartPage;
        return this;
    }

    public WrongExportModel setClassAvgScore(float classAvgScore) {
        this.classAvgScore = classAvgScore;
        return this;
    }

    public WrongExportModel setEndPage(int endPage) {
        this.endPage = endPage;
        return this;
    }

    public WrongExportModel setExamId(String examId) {
        this.examId = examId;
        return this;
    }

    public WrongExportModel setExamName(String examName) {
        this.examName = examName;
        return this;
    }

    public WrongExportModel setExamTime(long examTime) {
        this.examTime = examTime;
        return this;
    }

    public WrongExportModel setExamType(int examType) {
        this.examType = examType;
        return this;
    }

    /**
     * Returns void like setAnswer, setMyAnswer and setType, so a chain must end before any of
     * these.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The setter name includes Is, while the getter is isScore(), and both reach the same boolean
     * field.
     */
    public void setIsScore(boolean isScore) {
        this.isScore = isScore;
    }

    public WrongExportModel setKnowledges(List<Knowledge> knowledges) {
        this.knowledges = knowledges;
        return this;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public WrongExportModel setMyAnswerPath(String myAnswerPath) {
        this.myAnswerPath = myAnswerPath;
        return this;
    }

    public void setMyAnswers(List<String> myAnswers) {
        this.myAnswers = myAnswers;
    }

    /**
     * Chains like the page setters, so a score pair can be filled as setScore(6).setMyScore(4).
     */
    public WrongExportModel setMyScore(float myScore) {
        this.myScore = myScore;
        return this;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public WrongExportModel setScore(float score) {
        this.score = score;
        return this;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public WrongExportModel setStartPage(int startPage) {
        this.startPage = startPage;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WrongExportModel setXbAnswerPath(String xbAnswerPath) {
        this.xbAnswerPath = xbAnswerPath;
        return this;
    }

    public void setXbAnswers(List<List<String>> xbAnswers) {
        this.xbAnswers = xbAnswers;
    }

    /**
     * Each Knowledge pairs a long id with a name, and both setters return this so a point can be
     * built in one chain.
     */
    public static class Knowledge implements Serializable{
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns this, so new Knowledge().setId(7).setName(n) yields the filled object directly.
         */
        public Knowledge setId(long id) {
            this.id = id;
            return this;
        }

        public Knowledge setName(String name) {
            this.name = name;
            return this;
        }
    }

}
