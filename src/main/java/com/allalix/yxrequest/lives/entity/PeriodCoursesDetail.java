/*
 * Holds a start timestamp and a list of course sessions. Each session bean carries course
 * identity, subject, and the number, start and end times of its current session. Both classes only
 * store values. Nothing checks that sessions fall after the begin timestamp, that start precedes
 * end, or that the session number stays within the total count.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

public class PeriodCoursesDetail implements Serializable {

    private long dateBeginTimestamp;
    /**
     * Null until setSessions is called. The getter returns the same list object, so changes a
     * caller makes to it show up in this object too. Java serialization of this field works only
     * if the list object itself is serializable, as ArrayList is.
     */
    private List<SessionsBean> sessions;

    public long getDateBeginTimestamp() {
        return dateBeginTimestamp;
    }

    public List<SessionsBean> getSessions() {
        return sessions;
    }

    public void setDateBeginTimestamp(long dateBeginTimestamp) {
        this.dateBeginTimestamp = dateBeginTimestamp;
    }

    public void setSessions(List<SessionsBean> sessions) {
        this.sessions = sessions;
    }

    public static class SessionsBean implements Serializable {

        private String courseId;
        private String courseName;
        /**
         * Both session times are raw longs with no unit conversion here, and they default to 0
         * when not set.
         */
        private long currentSessionEndTime;
        private int currentSessionNo;
        private long currentSessionStartTime;
        /**
         * Kept as an int flag rather than a boolean, so any int value is accepted; it defaults to
         * 0.
         */
        private int isSignedUp;
        private String mtgKey;
        private String subject;
        private int subjectCode;
        private int totalSessionCount;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getCurrentSessionEndTime() {
            return currentSessionEndTime;
        }

        public int getCurrentSessionNo() {
            return currentSessionNo;
        }

        public long getCurrentSessionStartTime() {
            return currentSessionStartTime;
        }

        public int getIsSignedUp() {
            return isSignedUp;
        }

        public String getMtgKey() {
            return mtgKey;
        }

        public String getSubject() {
            return subject;
        }

        public int getSubjectCode() {
            return subjectCode;
        }

        public int getTotalSessionCount() {
            return totalSessionCount;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCurrentSessionEndTime(long currentSessionEndTime) {
            this.currentSessionEndTime = currentSessionEndTime;
        }

        public void setCurrentSessionNo(int currentSessionNo) {
            this.currentSessionNo = currentSessionNo;
        }

        public void setCurrentSessionStartTime(long currentSessionStartTime) {
            this.currentSessionStartTime = currentSessionStartTime;
        }

        public void setIsSignedUp(int isSignedUp) {
            this.isSignedUp = isSignedUp;
        }

        public void setMtgKey(String mtgKey) {
            this.mtgKey = mtgKey;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setTotalSessionCount(int totalSessionCount) {
            this.totalSessionCount = totalSessionCount;
        }
    }
}
