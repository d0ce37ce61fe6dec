/*
 * Holds the data behind a score evaluation page for one student and one exam: exam name, time and
 * type, the score and grade against the full mark, class rank and defeat ratio now and last time,
 * a grade trend, score bands with head counts, per-question accuracy and weak or advantage lists.
 * Fields are declared in two groups with accessors between them, which changes nothing for access.
 * Every setter stores its value or list as given, with no checks.
 */
package com.allalix.yxrequest.messages.entity;

import com.allalix.yxrequest.enums.ExamType;

import java.io.Serializable;
import java.util.List;

/**
 * 评估页数据
 */
public class ScoreEvaluationDetail implements Serializable {

    /**
     * 是否包含AB卷成绩
     */
    private boolean includeAbPaper;

    /**
     * 班级排名分类
     */
    private int classRankType;
    /**
     * 目前班级平均分击败率
     */
    private float currentClassDefeatRatio;
    /**
     * 目前班级排名
     */
    private int currentClassRank;
    /**
     * 考试时间
     */
    private long examEventTime;
    /**
     * 考试名称
     */
    private String examName;
    /**
     * 考试类型
     */
    private ExamType examType;
    /**
     * 分数qushi数组
     */
    private List<Integer> grade;
    /**
     * 从低到高的分数段
     */
    private List<String> level;
    /**
     * 各分数段人数
     */
    private List<Integer> levelNum;

    /**
     * 满分分数
     */
    private float manfen;
    /**
     * 用户成绩
     */
    private int myGrade;
    /**
     * 用户成绩处于哪个区
     */
    private int myLevel;
    /**
     * 上一次班级平均分击败率
     */
    private float prevClassDefeatRatio;
    /**
     * 上一次班级排名
     */
    private int prevClassRank;

    /**
     * score is a float while myGrade is an int; both exist side by side and neither is derived
     * from the other here.
     */
    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * 得分分数
     */
    private float score;

    public List<List<String>> getWeakAdvantage() {
        return weakAdvantage;
    }

    public void setWeakAdvantage(List<List<String>> weakAdvantage) {
        this.weakAdvantage = weakAdvantage;
    }

    /**
     * A list of string lists; the inner shape, such as which list holds weak items and which holds
     * advantages, is not fixed by this class.
     */
    private List<List<String>> weakAdvantage;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * 学生姓名
     */
    private String studentName;

    /**
     * A float with no doc comment and no range check; it reads 0 when never set.
     */
    private float weakDefeat;

    public float getWeakDefeat() {
        return weakDefeat;
    }

    public void setWeakDefeat(float weakDefeat) {
        this.weakDefeat = weakDefeat;
    }

    /**
     * 正确率
     */
    private List<Float> questionStats;

    public int getClassRankType() {
        return classRankType;
    }

    /**
     * Current and previous ratios and ranks come as separate fields, so any change between them is
     * left to callers to compute, for example rank 12 last time and 8 now is a rise of 4.
     */
    public float getCurrentClassDefeatRatio() {
        return currentClassDefeatRatio;
    }

    public int getCurrentClassRank() {
        return currentClassRank;
    }

    public long getExamEventTime() {
        return examEventTime;
    }

    public String getExamName() {
        return examName;
    }

    public ExamType getExamType() {
        return examType;
    }

    public List<Integer> getGrade() {
        return grade;
    }

    /**
     * level and levelNum are meant as parallel lists, band labels from low to high with a head
     * count per band, e.g. labels 0-60, 60-80, 80-100 with counts 5, 20, 10; nothing here checks
     * that their sizes match.
     */
    public List<String> getLevel() {
        return level;
    }

    public List<Integer> getLevelNum() {
        return levelNum;
    }

    public float getManfen() {
        return manfen;
    }

    public int getMyGrade() {
        return myGrade;
    }

    /**
     * myLevel names the band the user falls in; whether it counts from 0 or 1 is not set by this
     * class.
     */
    public int getMyLevel() {
        return myLevel;
    }

    public float getPrevClassDefeatRatio() {
        return prevClassDefeatRatio;
    }

    public int getPrevClassRank() {
        return prevClassRank;
    }

    public List<Float> getQuestionStats() {
        return questionStats;
    }

    public void setClassRankType(int classRankType) {
        this.classRankType = classRankType;
    }

    public void setCurrentClassDefeatRatio(float currentClassDefeatRatio) {
        this.currentClassDefeatRatio = currentClassDefeatRatio;
    }

    public void setCurrentClassRank(int currentClassRank) {
        this.currentClassRank = currentClassRank;
    }

    public void setExamEventTime(long examEventTime) {
        this.examEventTime = examEventTime;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamType(ExamType examType) {
        this.examType = examType;
    }

    public void setGrade(List<Integer> grade) {
        this.grade = grade;
    }

    public void setLevel(List<String> level) {
        this.level = level;
    }

    public void setLevelNum(List<Integer> levelNum) {
        this.levelNum = levelNum;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setMyGrade(int myGrade) {
        this.myGrade = myGrade;
    }

    public void setMyLevel(int myLevel) {
        this.myLevel = myLevel;
    }

    public void setPrevClassDefeatRatio(float prevClassDefeatRatio) {
        this.prevClassDefeatRatio = prevClassDefeatRatio;
    }

    public void setPrevClassRank(int prevClassRank) {
        this.prevClassRank = prevClassRank;
    }

    public void setQuestionStats(List<Float> questionStats) {
        this.questionStats = questionStats;
    }

    public boolean isIncludeAbPaper() {
        return includeAbPaper;
    }

    public void setIncludeAbPaper(boolean includeAbPaper) {
        this.includeAbPaper = includeAbPaper;
    }
}
