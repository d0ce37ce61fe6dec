/*
 * One entry of the list from listScales, holding number, title, progress (1 in progress, 2 ended)
 * and creation time; its no value feeds the {no} endpoints of PsychoScalesService.
 */
package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;

/**
 * 全量的量表
 */
public class PsychologicalAssessment implements Serializable {

    /**
     * 量表编号
     */
    private String no;

    /**
     * 标题
     */
    private String title;

    /**
     * 量表状态：1-进行中，2-已结束
     */
    private int progress;

    /**
     * 创建时间
     */
    private long genTime;

    public long getGenTime() {
        return genTime;
    }

    public String getNo() {
        return no;
    }

    /**
     * Primitive int, so an unset progress reads 0, which is neither of the two documented values.
     */
    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public void setGenTime(long genTime) {
        this.genTime = genTime;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
