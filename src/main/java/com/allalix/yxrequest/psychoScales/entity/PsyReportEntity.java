/*
 * Holds the report returned by getParentReport: a finish timestamp and the report text lines, with
 * plain accessors.
 */
package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 心理测评的报告
 */
public class PsyReportEntity implements Serializable {

    /**
     * 测试时间
     */
    private long finishTime;

    /**
     * 报告内容
     */
    private List<String> report;


    public long getFinishTime() {
        return finishTime;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this entity.
     */
    public List<String> getReport() {
        return report;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setReport(List<String> report) {
        this.report = report;
    }
}
