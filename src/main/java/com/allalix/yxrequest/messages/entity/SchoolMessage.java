/*
 * Models one page of the message list returned by MessageService.getMessageList: the page's items,
 * an unread count and a page total count. Each item is a MsgListBean carrying an id, sender name
 * and avatar, time, type, mode and flags for attachment, check, receipt and availability, plus a
 * MsgData with content and exam fields. All three types are plain serializable holders; lists and
 * nested objects are stored by reference and stay null until set.
 */
package com.allalix.yxrequest.messages.entity;

import com.allalix.yxrequest.enums.ExamType;

import java.io.Serializable;
import java.util.List;

public class SchoolMessage implements Serializable {

    /**
     * Null until set; callers that iterate it should expect a missing list as well as an empty
     * one.
     */
    private List<MsgListBean> msgList;
    private int notReadMsgCount;
    /**
     * Kept apart from msgList's size; nothing here ties the two together.
     */
    private int pageTotalCount;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public int getNotReadMsgCount() {
        return notReadMsgCount;
    }

    public int getPageTotalCount() {
        return pageTotalCount;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    public void setNotReadMsgCount(int notReadMsgCount) {
        this.notReadMsgCount = notReadMsgCount;
    }

    public void setPageTotalCount(int pageTotalCount) {
        this.pageTotalCount = pageTotalCount;
    }

    /**
     * One entry of msgList; its booleans read false and its numbers 0 when never set.
     */
    public static class MsgListBean implements Serializable {

        private boolean hasAttachment;
        private boolean hasCheck;
        private boolean hasReceipt;
        /**
         * Its accessors are named isIsAvailable and setIsAvailable, keeping the field's own is
         * prefix, so a rename must touch both.
         */
        private boolean isAvailable;
        private String mode;
        /**
         * Nested payload that may stay null, so callers should check it before reading exam
         * fields.
         */
        private MsgData msgData;
        private String msgId;
        private String senderAvatar;
        private String senderName;
        private long time;
        private int type;

        /**
         * Mode is a free string; no allowed values are checked here.
         */
        public String getMode() {
            return mode;
        }

        public MsgData getMsgData() {
            return msgData;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getSenderAvatar() {
            return senderAvatar;
        }

        public String getSenderName() {
            return senderName;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public boolean isHasAttachment() {
            return hasAttachment;
        }

        public boolean isHasCheck() {
            return hasCheck;
        }

        public boolean isHasReceipt() {
            return hasReceipt;
        }

        public boolean isIsAvailable() {
            return isAvailable;
        }

        public void setHasAttachment(boolean hasAttachment) {
            this.hasAttachment = hasAttachment;
        }

        public void setHasCheck(boolean hasCheck) {
            this.hasCheck = hasCheck;
        }

        public void setHasReceipt(boolean hasReceipt) {
            this.hasReceipt = hasReceipt;
        }

        public void setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setMsgData(MsgData msgData) {
            this.msgData = msgData;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setSenderAvatar(String senderAvatar) {
            this.senderAvatar = senderAvatar;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Exam-related payload of an item: text content, an exam id, an exam time as a long and an
         * ExamType value.
         */
        public static class MsgData implements Serializable {

            private String content;
            private String examId;
            /**
             * Holds a long with no unit or range check; it reads 0 when never set.
             */
            private long examTime;
            private ExamType examType;

            public String getContent() {
                return content;
            }

            public String getExamId() {
                return examId;
            }

            public long getExamTime() {
                return examTime;
            }

            public ExamType getExamType() {
                return examType;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public void setExamTime(long examTime) {
                this.examTime = examTime;
            }

            public void setExamType(ExamType examType) {
                this.examType = examType;
            }
        }
    }
}
