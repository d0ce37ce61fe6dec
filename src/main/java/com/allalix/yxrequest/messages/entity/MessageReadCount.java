/*
 * Holds three unread counts, for exam notices, normal messages and school notices, as returned by
 * MessageService.getNotReadCount. Each is a plain int with no range check and reads 0 when never
 * set.
 */
package com.allalix.yxrequest.messages.entity;

import java.io.Serializable;

/**
 * 消息未读数
 */
public class MessageReadCount implements Serializable {

    /**
     * 考试通知-未读数
     */
    private int notReadExamMsgCount;
    /**
     * 普通消息-未读数
     */
    private int notReadNormalMsgCount;
    /*
     * 学校通知-未读数
     */
    private int notReadSchoolMsgCount;

    public int getNotReadExamMsgCount() {
        return notReadExamMsgCount;
    }

    public int getNotReadNormalMsgCount() {
        return notReadNormalMsgCount;
    }

    public int getNotReadSchoolMsgCount() {
        return notReadSchoolMsgCount;
    }

    /**
     * Setters take any int, including negative values, and store it as is.
     */
    public void setNotReadExamMsgCount(int notReadExamMsgCount) {
        this.notReadExamMsgCount = notReadExamMsgCount;
    }

    public void setNotReadNormalMsgCount(int notReadNormalMsgCount) {
        this.notReadNormalMsgCount = notReadNormalMsgCount;
    }

    public void setNotReadSchoolMsgCount(int notReadSchoolMsgCount) {
        this.notReadSchoolMsgCount = notReadSchoolMsgCount;
    }
}
