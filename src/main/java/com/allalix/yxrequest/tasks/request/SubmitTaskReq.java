/*
 * Builds the body that submitTask posts: an int operation code plus a nested SubmitTaskData
 * holding a duration, a feed id and a version string.
 */
package com.allalix.yxrequest.tasks.request;

import java.io.Serializable;

public class SubmitTaskReq implements Serializable {

    /**
     * data : {"duration":0,"feedId":"string","version":"string"}
     * operation : 0
     */

    private SubmitTaskData data;
    /**
     * An int code; this class checks no allowed values.
     */
    private int operation;

    public SubmitTaskData getData() {
        return data;
    }

    public int getOperation() {
        return operation;
    }

    public void setData(SubmitTaskData data) {
        this.data = data;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Static nested, so callers can create it on its own and attach it with setData before
     * posting.
     */
    public static class SubmitTaskData  implements Serializable{
        /**
         * duration : 0
         * feedId : string
         * version : string
         */

        private long duration;
        /**
         * The duration above is a long although the sample shows a plain 0, so values beyond the
         * int range are kept.
         */
        private String feedId;
        private String version;

        public long getDuration() {
            return duration;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getVersion() {
            return version;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
