/*
 * Holds the response of YuejuanService.getPaperTime: an OnlineInfoBean with the paper's start and
 * end times and a launch flag, plus originPaperUpdateTime, a long that QuestionsAndOriginal also
 * carries.
 */
package com.allalix.yxrequest.online.entity;

import java.io.Serializable;

public class PaperTime implements Serializable{

    /**
     * onlineInfo is null until set, so callers must check it before reading the times.
     */
    private OnlineInfoBean onlineInfo;
    private long originPaperUpdateTime;

    public OnlineInfoBean getOnlineInfo() {
        return onlineInfo;
    }

    public long getOriginPaperUpdateTime() {
        return originPaperUpdateTime;
    }

    public void setOnlineInfo(OnlineInfoBean onlineInfo) {
        this.onlineInfo = onlineInfo;
    }

    public void setOriginPaperUpdateTime(long originPaperUpdateTime) {
        this.originPaperUpdateTime = originPaperUpdateTime;
    }

    public static class OnlineInfoBean implements Serializable {
        private long startTime;
        private long endTime;
        /**
         * isLaunch starts false, and its accessors are named isIsLaunch and setIsLaunch; both act
         * on this one field.
         */
        private boolean isLaunch;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isIsLaunch() {
            return isLaunch;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsLaunch(boolean launch) {
            isLaunch = launch;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
