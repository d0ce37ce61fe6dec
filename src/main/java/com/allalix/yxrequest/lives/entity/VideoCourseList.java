/*
 * Adds listing details for one video course on top of what CoursePrice holds: cover, grade,
 * subject, session count, enrollment numbers and a nested teacher record. The class only stores
 * values. It does not compare studentNumber against studentNumberLimit, count down
 * offShelfCountDown or derive anything from lastModifyTime. The Serializable import is used by the
 * nested TeacherBean.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class VideoCourseList extends CoursePrice {

    private String cover;
    private String grade;
    private String id;
    /**
     * A primitive boolean, so an unset value reads back as false rather than unknown; isIsSignedUp
     * is the matching JavaBeans-style getter.
     */
    private boolean isSignedUp;
    private long lastModifyTime;
    private String name;
    private long offShelfCountDown;
    private int sessionCount;
    /**
     * Both enrollment numbers default to 0 and are independent. A caller showing remaining seats
     * must subtract them itself; for example, a limit of 30 and a number of 12 leave 18.
     */
    private int studentNumber;
    private int studentNumberLimit;
    private String subject;
    /**
     * Null until setTeacher is called. The getter returns that same instance, so edits made
     * through it change this course's teacher data.
     */
    private TeacherBean teacher;

    public String getCover() {
        return cover;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public String getName() {
        return name;
    }

    public long getOffShelfCountDown() {
        return offShelfCountDown;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public int getStudentNumber() {
        return studentNumber;
    }

    public int getStudentNumberLimit() {
        return studentNumberLimit;
    }

    public String getSubject() {
        return subject;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public boolean isIsSignedUp() {
        return isSignedUp;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSignedUp(boolean isSignedUp) {
        this.isSignedUp = isSignedUp;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffShelfCountDown(long offShelfCountDown) {
        this.offShelfCountDown = offShelfCountDown;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public void setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setStudentNumberLimit(int studentNumberLimit) {
        this.studentNumberLimit = studentNumberLimit;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    /**
     * Three String fields with no validation; any that are not set read back as null.
     */
    public static class TeacherBean implements Serializable {

        private String avatar;
        private String liveTeacherName;
        private String teacherId;

        public String getAvatar() {
            return avatar;
        }

        public String getLiveTeacherName() {
            return liveTeacherName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setLiveTeacherName(String liveTeacherName) {
            this.liveTeacherName = liveTeacherName;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
    }
}
