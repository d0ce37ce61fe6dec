/*
 * Carries the single scale returned by getLatestStatus: its number, status (1 awaiting answers, 2
 * all finished), attendee count, reward flag, result lines and finish time. It repeats the status,
 * reward and report fields of Pyscho, and its no value is what the {no} endpoints in
 * PsychoScalesService take.
 */
package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 查看进行中的任务
 */
public class PsyTestEntity implements Serializable {

    /**
     * 测验编码
     */
    private String no;

    /**
     * 状态：1-待回答，2-全部结束
     */
    private int status;

    /**
     * 参加人数
     */
    private int attendNum;

    /**
     * 品读领取状态
     */
    private boolean hasReceivedGift;

    /**
     * 互动后的量表结果
     */
    private List<String> report;

    /**
     * 完成时间
     */
    private long finishTime;

    public int getAttendNum() {
        return attendNum;
    }

    public long getFinishTime() {
        return finishTime;
    }

    /**
     * Named getHasReceivedGift, while PsychoPostResult and Pyscho expose the same flag as
     * isHasReceivedGift, so code moving between these types uses different accessor names.
     */
    public boolean getHasReceivedGift() {
        return hasReceivedGift;
    }

    public String getNo() {
        return no;
    }

    public List<String> getReport() {
        return report;
    }

    public int getStatus() {
        return status;
    }

    public void setAttendNum(int attendNum) {
        this.attendNum = attendNum;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setHasReceivedGift(boolean hasReceivedGift) {
        this.hasReceivedGift = hasReceivedGift;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setReport(List<String> report) {
        this.report = report;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
