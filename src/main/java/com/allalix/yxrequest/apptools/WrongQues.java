/*
 * Models one wrong-book question record: ids, subject and grade, question, answer-step and
 * own-answer pictures and text, linked knowledge points, and fields such as the export mark,
 * status and OCR text. It is the body sent when adding a question and the payload returned by the
 * detail request in WrongQuesToolService. Most string getters turn null into an empty string,
 * while subject, grade, period, ctime and qid are returned as stored.
 */
package com.allalix.yxrequest.apptools;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 错题实体
 */
public class WrongQues implements Serializable {

    /**
     * Knowledge point linked to a question; the name, version and teaching-material getters return
     * empty strings for null, and while version and teaching material start as empty strings, name
     * starts null.
     */
    public static class Knowledge implements Serializable {
        private long id;
        /**
         * 知识点名称
         */
        private String name;
        /**
         * 版本
         */
        private String version = "";
        /**
         * 章节
         */
        private String teachingMaterial = "";

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getTeachingMaterial() {
            return teachingMaterial == null ? "" : teachingMaterial;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeachingMaterial(String teachingMaterial) {
            this.teachingMaterial = teachingMaterial;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * 题目存储的唯一id
     */
    private String qid = "";
    /**
     * 创建时间
     */
    private String ctime = "";
    /**
     * 基础参数 -- 科目
     */
    private String subject = "";
    /**
     * 基础参数 -- 年级
     */
    private String grade = "";
    /**
     * 题目图片地址
     */
    private List<String> pics = new ArrayList<>();
    /**
     * 关联知识点
     */
    private List<Knowledge> knowledges;
    /**
     * 难度
     */
    private int difficulty;
    /**
     * 参考步骤
     */
    private String answerStep = "";
    /**
     * 参考步骤图片地址
     */
    private List<String> answerStepPics = new ArrayList<>();
    /**
     * 我的答案
     */
    private String myAnswer = "";
    /**
     * 我的答案图片地址
     */
    private List<String> myAnswerPics = new ArrayList<>();
    /**
     * 学段
     */
    private String period = "";
    /**
     * 题型
     */
    private String qtype = "";
    /**
     * 来源
     */
    private String from = "";
    /**
     * 掌握程度
     */
    private String mastery = "";
    /**
     * 题目图片大小
     */
    private long picSize = 0;

    /**
     * 是否导出过
     */
    private long exported = 0L;
    /**
     * Starts at 1 and, like ctime, difficulty, exported and ocrResult, is left out of toString.
     */
    private int status = 1;

    /**
     * OCR解析结果
     */
    private String ocrResult = "";

    /**
     * Creates a record with only the question id set; other fields keep their declared defaults,
     * and knowledges stays null.
     */
    public WrongQues(String qid) {
        this.qid = qid;
    }

    /**
     * Replaces, rather than appends to, the answer-step picture list: after the call it holds the
     * one given path, or nothing if the path is null or empty. Calling it with a and then b leaves
     * only b.
     */
    public void addAnswerStepPics(String answerStepPic) {
        this.answerStepPics = new ArrayList<>();
        if (!TextUtils.isEmpty(answerStepPic)) {
            this.answerStepPics.add(answerStepPic);
        }
    }

    /**
     * Same replace-not-append rule as addAnswerStepPics, for the own-answer pictures; a null or
     * empty path leaves an empty list.
     */
    public void addMyAnswerPics(String myAnswerPic) {
        this.myAnswerPics = new ArrayList<>();
        if (!TextUtils.isEmpty(myAnswerPic)) {
            this.myAnswerPics.add(myAnswerPic);
        }
    }

    /**
     * Resets the question picture list to at most one entry, the given path, so earlier pictures
     * are discarded on each call.
     */
    public void addPic(String pic) {
        this.pics = new ArrayList<>();
        if (!TextUtils.isEmpty(pic)) {
            this.pics.add(pic);
        }
    }

    public String getAnswerStep() {
        return answerStep == null ? "" : answerStep;
    }

    /**
     * Returns the live list, not a copy, and null if setAnswerStepPics was given null.
     */
    public List<String> getAnswerStepPics() {
        return answerStepPics;
    }

    public String getCtime() {
        return ctime;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public long getExported() {
        return exported;
    }

    public String getFrom() {
        return from == null ? "" : from;
    }

    /**
     * Returned as stored, so setGrade(null) leads to a null result, unlike getFrom or getQtype.
     */
    public String getGrade() {
        return grade;
    }

    /**
     * Can return null: the field has no initializer and the getter applies no default, so callers
     * must check before iterating.
     */
    public List<Knowledge> getKnowledges() {
        return knowledges;
    }

    public String getMastery() {
        return mastery == null ? "" : mastery;
    }

    public String getMyAnswer() {
        return myAnswer == null ? "" : myAnswer;
    }

    public List<String> getMyAnswerPics() {
        return myAnswerPics;
    }

    /**
     * TextUtils.isEmpty covers both null and the empty string, so the result is never null.
     */
    public String getOcrResult() {
        return TextUtils.isEmpty(ocrResult) ? "" : ocrResult;
    }

    public String getPeriod() {
        return period;
    }

    public long getPicSize() {
        return picSize;
    }

    /**
     * Unlike the string getters, list getters return the field as is; setPics(null) makes this
     * return null.
     */
    public List<String> getPics() {
        return pics;
    }

    /**
     * Returned as stored, so it can be null.
     */
    public String getQid() {
        return qid;
    }

    public String getQtype() {
        return qtype == null ? "" : qtype;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public void setAnswerStep(String answerStep) {
        this.answerStep = answerStep;
    }

    public void setAnswerStepPics(List<String> answerStepPics) {
        this.answerStepPics = answerStepPics;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setExported(long exported) {
        this.exported = exported;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setKnowledges(List<Knowledge> knowledges) {
        this.knowledges = knowledges;
    }

    public void setMastery(String mastery) {
        this.mastery = mastery;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setMyAnswerPics(List<String> myAnswerPics) {
        this.myAnswerPics = myAnswerPics;
    }

    public void setOcrResult(String ocrResult) {
        this.ocrResult = ocrResult;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPicSize(long picSize) {
        this.picSize = picSize;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Leaves qid as an empty string and every other field at its declared default.
     */
    public WrongQues() {
        super();
    }

    /**
     * Omits ctime, difficulty, exported, status and ocrResult, and null fields print as the text
     * null; pics and knowledges use their own toString output.
     */
    @Override
    public String toString() {
        return "WrongQues{"
                + "qid='"
                + qid
                + '\''
                + ", subject='"
                + subject
                + '\''
                + ", grade='"
                + grade
                + '\''
                + ", pics="
                + pics
                + ", knowledges="
                + knowledges
                + ", answerStep='"
                + answerStep
                + '\''
                + ", answerStepPics="
                + answerStepPics
                + ", myAnswer='"
                + myAnswer
                + '\''
                + ", myAnswerPics="
                + myAnswerPics
                + ", period='"
                + period
                + '\''
                + ", qtype='"
                + qtype
                + '\''
                + ", from='"
                + from
                + '\''
                + ", mastery='"
                + mastery
                + '\''
                + ", picSize="
                + picSize
                + '}';
    }
}
