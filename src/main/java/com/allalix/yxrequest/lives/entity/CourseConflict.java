/*
 * Reports whether a course schedule clashes with existing sessions: a flag plus a list of conflict
 * entries, each pairing the clashing session with the existing one it meets. All types are
 * Serializable data holders with no logic; the flag and the list are set independently, so nothing
 * here keeps them consistent.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

public class CourseConflict implements Serializable {

    /**
     * Stored by reference and may be null or empty even when hasConflict is true.
     */
    private List<ConflictInfoBean> conflictInfo;
    private boolean hasConflict;

    public List<ConflictInfoBean> getConflictInfo() {
        return conflictInfo;
    }

    /**
     * Returns the stored flag only; it does not inspect conflictInfo.
     */
    public boolean isHasConflict() {
        return hasConflict;
    }

    public void setConflictInfo(List<ConflictInfoBean> conflictInfo) {
        this.conflictInfo = conflictInfo;
    }

    public void setHasConflict(boolean hasConflict) {
        this.hasConflict = hasConflict;
    }

    /**
     * One clash: the new session and the existing session it meets, either of which may be null
     * when not supplied.
     */
    public static class ConflictInfoBean implements Serializable {

        /**
         * Both nested classes are static, so they can be created and deserialized without an outer
         * ConflictInfoBean.
         */
        private ConflictSessionInfoBean conflictSessionInfo;
        private ExistedSessionInfoBean existedSessionInfo;

        public ConflictSessionInfoBean getConflictSessionInfo() {
            return conflictSessionInfo;
        }

        public ExistedSessionInfoBean getExistedSessionInfo() {
            return existedSessionInfo;
        }

        public void setConflictSessionInfo(ConflictSessionInfoBean conflictSessionInfo) {
            this.conflictSessionInfo = conflictSessionInfo;
        }

        public void setExistedSessionInfo(ExistedSessionInfoBean existedSessionInfo) {
            this.existedSessionInfo = existedSessionInfo;
        }

        /**
         * Unlike ConflictSessionInfoBean, this also carries the name of the course the existing
         * session belongs to.
         */
        public static class ExistedSessionInfoBean implements Serializable {
            /**
             * 课程名
             */
            private String courseName;
            /**
             * 结束时间
             */
            private long endTime;
            /**
             * 课节名
             */
            private String sessionName;
            /**
             * 开始时间
             */
            private long startTime;

            public String getCourseName() {
                return courseName;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getSessionName() {
                return sessionName;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setSessionName(String sessionName) {
                this.sessionName = sessionName;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
        }

        /**
         * Describes the session being checked; it has no course name, only the session name and
         * its start and end values.
         */
        public static class ConflictSessionInfoBean implements Serializable {

            /**
             * Start and end are raw longs with no ordering check.
             */
            private long endTime;
            private String sessionName;
            private long startTime;

            public long getEndTime() {
                return endTime;
            }

            public String getSessionName() {
                return sessionName;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setSessionName(String sessionName) {
                this.sessionName = sessionName;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
        }
    }

}
