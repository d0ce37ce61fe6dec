/*
 * Holds a teacher's profile for display: avatar, name, certificate number, self-introduction,
 * teaching experience, subject list and counts. It is a plain Serializable holder; only
 * getSubjects substitutes a value, returning an empty list in place of null.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseTeacherIntro implements Serializable {

    private String avatar;
    private String certificateNo;
    private int courseCount;
    private String name;
    /**
     * phase and status are raw ints; no constants for them exist here.
     */
    private int phase;
    private String selfIntro;
    private int status;
    private List<String> subjects;
    private String teachingExp;
    /**
     * A float, so fractional counts such as 1.5 can be held.
     */
    private float teachingTimeCount;

    public String getAvatar() {
        return avatar;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getName() {
        return name;
    }

    public int getPhase() {
        return phase;
    }

    public String getSelfIntro() {
        return selfIntro;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getSubjects() {
        // When subjects is null, this returns a new empty ArrayList on each call without storing
        // it, so adding to that list changes nothing here; when subjects is set, it returns the
        // stored list itself, so edits do reach this object.
        return subjects == null ? new ArrayList<>() : subjects;
    }

    public String getTeachingExp() {
        return teachingExp;
    }

    public float getTeachingTimeCount() {
        return teachingTimeCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setSelfIntro(String selfIntro) {
        this.selfIntro = selfIntro;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }

    public void setTeachingExp(String teachingExp) {
        this.teachingExp = teachingExp;
    }

    public void setTeachingTimeCount(float teachingTimeCount) {
        this.teachingTimeCount = teachingTimeCount;
    }

}
