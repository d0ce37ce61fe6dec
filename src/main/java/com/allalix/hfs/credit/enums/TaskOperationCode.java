/*
 * Maps each task operation to the fixed number the task service expects. The numbers run from 1 to
 * 11 in declaration order, but they are set explicitly, so reordering the constants would not
 * change what getCode sends.
 */
package com.allalix.hfs.credit.enums;

/**
 * 任务操作码: the operation reported to the task service (SubmitTaskReq.operation). Send getCode,
 * never ordinal().
 */
public enum TaskOperationCode {
    HI(1),
    UPGRADE_UPGRADE(2),
    CUO_TI_BEN_CHANGE_MODE(3),
    KB_PAPER_DOWNLOAD(4),
    KB_QUESTION_DOWNLOAD(5),
    KNOWLEDGE_VIDEO_PLAY(6),
    USER_INFO_SET_PAPER_BOOK(7),
    USER_INFO_SET_QUESTION_BOOK(8),
    SHARE_SHARE_APP(9),
    FEED_ITEM_COUNT(10),
    FEED_TIME_COUNT(11);

    private final int code;

    TaskOperationCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
