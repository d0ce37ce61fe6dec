package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

/**
 * A student bound to the user's account; isVirtual is StudentType's value (2 real, 1 virtual).
 */
public class RelatedStudents implements Serializable {
    private String studentId;
    private String studentName;
    private int isVirtual;
    private String avatar;
    private String nick;
    private String loginName;
    private String phone;
    private String email;
    private long changeBindTime;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getChangeBindTime() {
        return changeBindTime;
    }

    public void setChangeBindTime(long changeBindTime) {
        this.changeBindTime = changeBindTime;
    }
}
