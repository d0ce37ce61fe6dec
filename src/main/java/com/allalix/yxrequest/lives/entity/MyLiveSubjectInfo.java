/*
 * Describes one course as held in the lists of MyFinishedLiveCourseInfo and
 * MyUnFinishedLiveCourseInfo: id and name, grade and subject, start and end times, a session
 * count, a teacher, a timestamp and a closest session. The nested TeacherBean and ClosestSession
 * hold the teacher and that session. All values pass through plain setters and getters without
 * checks.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class MyLiveSubjectInfo implements Serializable {
    /**
     * Compile-time constants, so their values are copied into any class that uses them; changing
     * one requires recompiling those classes.
     */
    public static final int TYPE_FINISHED = 1;
    public static final int TYPE_UNFINISHED = 2;

    private ClosestSession closestSession;
    private int courseType;
    private long endTime;
    private String grade;
    private String id;
    /**
     * Read through isEnd() and written through setEnd(boolean), the same accessor names
     * LiveSubjectInfo uses for its flag of the same name.
     */
    private boolean isEnd;
    private String name;
    private int sessionCount;
    private long startTime;
    private String subject;
    private TeacherBean teacher;
    /**
     * This per-course timestamp is stored apart from the timestamp on the list holders, and
     * nothing here copies one into the other.
     */
    private long timestamp;

    /**
     * 最近的课
     */
    public ClosestSession getClosestSession() {

        return closestSession;
    }

    public void setClosestSession(ClosestSession closestSession) {

        this.closestSession = closestSession;
    }

    public int getCourseType() {

        return courseType;
    }

    public void setCourseType(int courseType) {

        this.courseType = courseType;
    }

    public long getEndTime() {

        return endTime;
    }

    public void setEndTime(long endTime) {

        this.endTime = endTime;
    }

    public String getGrade() {

        return grade;
    }

    public void setGrade(String grade) {

        this.grade = grade;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public boolean isEnd() {

        return isEnd;
    }

    public void setEnd(boolean end) {

        isEnd = end;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public int getSessionCount() {

        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {

        this.sessionCount = sessionCount;
    }

    public long getStartTime() {

        return startTime;
    }

    public void setStartTime(long startTime) {

        this.startTime = startTime;
    }

    public String getSubject() {

        return subject;
    }

    public void setSubject(String subject) {

        this.subject = subject;
    }

    public TeacherBean getTeacher() {

        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {

        this.teacher = teacher;
    }

    public long getTimestamp() {

        return timestamp;
    }

    public void setTimestamp(long timestamp) {

        this.timestamp = timestamp;
    }

    /**
     * Static nested, so instances exist without a MyLiveSubjectInfo. It has the same three fields
     * as LiveSubjectInfo.TeacherBean but is a separate type.
     */
    public static class TeacherBean implements Serializable {

        private String avatar;
        private String liveTeacherName;
        private String teacherId;

        public String getAvatar() {

            return avatar;
        }

        public void setAvatar(String avatar) {

            this.avatar = avatar;
        }

        public String getLiveTeacherName() {

            return liveTeacherName;
        }

        public void setLiveTeacherName(String liveTeacherName) {

            this.liveTeacherName = liveTeacherName;
        }

        public String getTeacherId() {

            return teacherId;
        }

        public void setTeacherId(String teacherId) {

            this.teacherId = teacherId;
        }
    }

    /**
     * Unlike the static TeacherBean, this is an inner class: each instance keeps a hidden
     * reference to an enclosing MyLiveSubjectInfo. Creating one by hand therefore needs outer.new
     * ClosestSession(), and Java serialization writes the enclosing object along with it.
     */
    public class ClosestSession implements Serializable {

        private long endTime;
        private int no;
        private long startTime;

        public long getEndTime() {

            return endTime;
        }

        public void setEndTime(long endTime) {

            this.endTime = endTime;
        }

        public int getNo() {

            return no;
        }

        public void setNo(int no) {

            this.no = no;
        }

        public long getStartTime() {

            return startTime;
        }

        public void setStartTime(long startTime) {

            this.startTime = startTime;
        }
    }
}
