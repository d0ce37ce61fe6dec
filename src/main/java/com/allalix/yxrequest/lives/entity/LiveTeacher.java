/*
 * Holds a teacher's avatar, name, certificate number, self-introduction and id. The setters for
 * three of these fields return this so that calls can be chained.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class LiveTeacher implements Serializable {

    private String avatar;
    private String certificateNo;
    private String liveTeacherName;
    private String selfIntro;
    private String teacherId;

    public String getAvatar() {

        return avatar;
    }

    /**
     * Returns this, as setLiveTeacherName and setTeacherId do, so new
     * LiveTeacher().setAvatar(a).setTeacherId(t) works. setCertificateNo and setSelfIntro return
     * void, so a chain must end with either of them.
     */
    public LiveTeacher setAvatar(String avatar) {

        this.avatar = avatar;
        return this;
    }

    public String getCertificateNo() {

        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {

        this.certificateNo = certificateNo;
    }

    public String getLiveTeacherName() {

        return liveTeacherName;
    }

    public LiveTeacher setLiveTeacherName(String liveTeacherName) {

        this.liveTeacherName = liveTeacherName;
        return this;
    }

    public String getSelfIntro() {

        return selfIntro;
    }

    public void setSelfIntro(String selfIntro) {

        this.selfIntro = selfIntro;
    }

    public String getTeacherId() {

        return teacherId;
    }

    public LiveTeacher setTeacherId(String teacherId) {

        this.teacherId = teacherId;
        return this;
    }
}
