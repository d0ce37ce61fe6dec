/*
 * Entry of listInProgressScales that also carries a local table id and the answers as one string.
 * The all-argument constructor is the only constructor, so every field is supplied at creation and
 * may be changed later through setters.
 */
package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;

public class PsychologyTest implements Serializable{
    /**
     * Boxed types let every field be null, unlike the primitive fields in PsychologicalAssessment.
     */
    private Long id;// 本地数据表ID
    private String no;// 量表编号
    private String title;// 量表标题
    private Integer progress;//量表进度，1-进行中（未开始、进行中），2-已结束
    private Long genTime;//创建时间差
    /**
     * Kept as a raw string; this class never parses it.
     */
    private String data;//答案

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public PsychologyTest(Long id, String no, String title, Integer progress, Long genTime, String data) {
        this.id = id;
        this.no = no;
        this.title = title;
        this.progress = progress;
        this.genTime = genTime;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public Long getGenTime() {
        return genTime;
    }

    public Long getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setGenTime(Long genTime) {
        this.genTime = genTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
