/*
 * Summarises one exam paper for list display: id, name, type, subject and region, the span of
 * years it covers, an elite flag, and its download and view counts. The getters return fields as
 * parsed, with 0 for missing numbers and null for missing strings.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 试卷列表
 */
public class ExamPaperOverView implements Serializable {
    @SerializedName("download_times")
    private int downloadTime;
    /**
     * Together with toYear this gives a year span; the two are not checked against each other.
     */
    @SerializedName("from_year")
    private int fromYear;
    private long id;
    /**
     * An int flag rather than a boolean, so callers test it against a number; nothing here fixes
     * which values mean elite.
     */
    @SerializedName("is_elite")
    private int isElite;
    private String name;
    private String region;
    private String subject;
    @SerializedName("to_year")
    private int toYear;
    private String type;
    /**
     * View count from view_times; like the download count it defaults to 0 when absent.
     */
    @SerializedName("view_times")
    private int viewTime;

    public int getDownloadTime() {
        return downloadTime;
    }

    public int getFromYear() {
        return fromYear;
    }

    public long getId() {
        return id;
    }

    public int getIsElite() {
        return isElite;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getSubject() {
        return subject;
    }

    public int getToYear() {
        return toYear;
    }

    public String getType() {
        return type;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setDownloadTime(int downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setFromYear(int fromYear) {
        this.fromYear = fromYear;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsElite(int isElite) {
        this.isElite = isElite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setToYear(int toYear) {
        this.toYear = toYear;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }
}
