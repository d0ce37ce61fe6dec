/*
 * Describes a combined course product: its cover, name, schedule, seat and session counts,
 * teachers and signup state, on top of the price fields it inherits from CoursePrice. It is a
 * plain Serializable holder with getters and setters and no logic, so every value is whatever the
 * caller or decoder last stored. Two boolean fields each have two getter and two setter spellings
 * that read and write the same field.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Extending CoursePrice means the price, promotion and discount fields live in the superclass and
 * serialize with this object.
 */
public class CombinationCourseDetail extends CoursePrice {

    private String cover;
    /**
     * Start, end and timestamp values are kept as raw longs; nothing here converts them or checks
     * that start precedes end.
     */
    private long endTime;
    private String goodNo;
    private String grade;
    private String groupPath;
    private String groupTarget;
    /**
     * List references are stored and returned as given, so changes made through a getter's result
     * change this object.
     */
    private List<String> instructions;
    /**
     * Read by both isIsLiveCourseDebitCardAvailable and isLiveCourseDebitCardAvailable and written
     * by both setIsLiveCourseDebitCardAvailable and setLiveCourseDebitCardAvailable, so each pair
     * sees the other's writes.
     */
    private boolean isLiveCourseDebitCardAvailable;
    /**
     * Likewise shared by isIsSignedUp and isSignedUp, and by setIsSignedUp and setSignedUp.
     */
    private boolean isSignedUp;
    private String name;
    /**
     * Stored as given; nothing here counts it down.
     */
    private long offShelfCountDown;
    private int productType;
    /**
     * Integer code from the data; no mapping to meanings is defined here.
     */
    private int receiveCourseProcess;
    private int sessionCount;
    private long startTime;
    private int studentNumber;
    /**
     * One entry per teacher; null until set.
     */
    private List<TeacherBean> teacher;
    private long timestamp;
    private String videoUrl;

    public String getCover() {
        return cover;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public String getGrade() {
        return grade;
    }

    public String getGroupPath() {
        return groupPath;
    }

    public String getGroupTarget() {
        return groupTarget;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public String getName() {
        return name;
    }

    public long getOffShelfCountDown() {
        return offShelfCountDown;
    }

    public int getProductType() {
        return productType;
    }

    public int getReceiveCourseProcess() {
        return receiveCourseProcess;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStudentNumber() {
        return studentNumber;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the same field as isLiveCourseDebitCardAvailable; removing either spelling breaks
     * only the callers that use it.
     */
    public boolean isIsLiveCourseDebitCardAvailable() {
        return isLiveCourseDebitCardAvailable;
    }

    public boolean isIsSignedUp() {
        return isSignedUp;
    }

    public boolean isLiveCourseDebitCardAvailable() {
        return isLiveCourseDebitCardAvailable;
    }

    public boolean isSignedUp() {
        return isSignedUp;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGroupPath(String groupPath) {
        this.groupPath = groupPath;
    }

    public void setGroupTarget(String groupTarget) {
        this.groupTarget = groupTarget;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    /**
     * Writes the same field as setLiveCourseDebitCardAvailable.
     */
    public void setIsLiveCourseDebitCardAvailable(boolean isLiveCourseDebitCardAvailable) {
        this.isLiveCourseDebitCardAvailable = isLiveCourseDebitCardAvailable;
    }

    public void setIsSignedUp(boolean isSignedUp) {
        this.isSignedUp = isSignedUp;
    }

    public void setLiveCourseDebitCardAvailable(boolean liveCourseDebitCardAvailable) {
        isLiveCourseDebitCardAvailable = liveCourseDebitCardAvailable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffShelfCountDown(long offShelfCountDown) {
        this.offShelfCountDown = offShelfCountDown;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setReceiveCourseProcess(int receiveCourseProcess) {
        this.receiveCourseProcess = receiveCourseProcess;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    /**
     * Assigns the field directly and has the same effect as setIsSignedUp.
     */
    public void setSignedUp(boolean signedUp) {
        isSignedUp = signedUp;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Static nested holder for one teacher's avatar, display name and id, all strings with no
     * defaults.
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
