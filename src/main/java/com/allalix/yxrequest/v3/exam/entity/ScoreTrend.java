/*
 * Serializable point in a student's score trend for one paper. It holds the exam and paper ids,
 * subject, time, exam type and mode, rank texts, and beat rates at overall, class and group level.
 * Gson reads beatRate from either a beatRate key or a beat key. Every member only stores and
 * returns a field.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.v3.enums.ExamMode;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ScoreTrend implements Serializable {

    /**
     * type : 2
     * paperId : ff8080816097a29b016148fc92e43521
     * subject : 661
     * examId : ff8080816097a29b016148fc92e33520
     * time : 1542384000000
     */

    private int type; //type:1 联考 type:2 校内 type:3 年级统考 type:4 班级统考
    /**
     * This is deserialized into the ExamMode enum; with Gson's enum handling, a name that matches
     * no constant comes back as null, so check getMode before use.
     */
    private ExamMode mode; //考试模式
    private String paperId;
    private String subject;
    private String examId;
    /**
     * Rank parts are kept as strings and are never parsed here.
     */
    private String classRankPart; //班级排名
    private long time;
    /**
     * On reading, a beat key fills the same field as beatRate, and the field is always written
     * back as beatRate.
     */
    @SerializedName(value = "beatRate", alternate = "beat")
    private float beatRate; //总体水平
    private float classBeat; //班级水平
    private float classBeatRate; //超越班级{xxx}的同学
    private String rankPart; //总排名
    /**
     * These group-level fields are named after classRankPart, classBeat and beatRate; absent keys
     * leave null and 0.0.
     */
    private String groupClassRankPart;
    private float groupClassBeat;
    private float groupBeat;

    public float getBeatRate() {
        return beatRate;
    }

    public float getClassBeat() {
        return classBeat;
    }

    public float getClassBeatRate() {
        return classBeatRate;
    }

    public String getClassRankPart() {
        return classRankPart;
    }

    public String getExamId() {
        return examId;
    }

    public float getGroupBeat() {
        return groupBeat;
    }

    public float getGroupClassBeat() {
        return groupClassBeat;
    }

    public String getGroupClassRankPart() {
        return groupClassRankPart;
    }

    public ExamMode getMode() {
        return mode;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getRankPart() {
        return rankPart;
    }

    public String getSubject() {
        return subject;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        // type is returned raw; the codes listed at the field are not checked, so any other int
        // passes through unchanged.
        return type;
    }

    public void setBeatRate(float beatRate) {
        this.beatRate = beatRate;
    }

    public void setClassBeat(float classBeat) {
        this.classBeat = classBeat;
    }

    public void setClassBeatRate(float classBeatRate) {
        this.classBeatRate = classBeatRate;
    }

    public void setClassRankPart(String classRankPart) {
        this.classRankPart = classRankPart;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setGroupBeat(float groupBeat) {
        this.groupBeat = groupBeat;
    }

    public void setGroupClassBeat(float groupClassBeat) {
        this.groupClassBeat = groupClassBeat;
    }

    public void setGroupClassRankPart(String groupClassRankPart) {
        this.groupClassRankPart = groupClassRankPart;
    }

    public void setMode(ExamMode mode) {
        this.mode = mode;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setRankPart(String rankPart) {
        this.rankPart = rankPart;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
