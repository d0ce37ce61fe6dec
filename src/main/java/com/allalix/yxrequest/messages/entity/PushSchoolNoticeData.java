/*
 * Holds a popover flag plus the exam id and message id a notice may open; all three are set and
 * read through plain accessors with no checks.
 */
package com.allalix.yxrequest.messages.entity;

import java.io.Serializable;

/**
 * 最近考试+校级通知 data字段
 * popover	integer          【是否弹窗】1-弹窗，0-不弹窗
 * examId	string           最近考试-弹窗时：点击通知打开考试详情
 * msgId	string           校级通知-弹窗时：点击通知打开消息详情
 */
public class PushSchoolNoticeData implements Serializable {
    private String examId;
    private String msgId;
    /**
     * Stored as an int rather than a boolean, so any value other than 0 or 1 passes through
     * unchecked.
     */
    private int popover; //0 不弹窗，1弹窗

    public String getExamId() {
        return examId;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getPopover() {
        return popover;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPopover(int popover) {
        this.popover = popover;
    }
}
