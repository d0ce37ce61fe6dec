/*
 * Holds one notice type number, set at construction and returned unchanged by getType to the
 * event's subscribers.
 */
package com.allalix.hfs.noticeCenter;

/**
 * EventBus event posted when the mail list changed, so the mail red dot is redrawn. type tells
 * which kind of notice changed (1 = system mail).
 */
public class MailNoticeEvent {

    private int type;

    public MailNoticeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
