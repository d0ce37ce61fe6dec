/*
 * Bean for one entry returned by MailService.getClassContacts, holding user and student ids and
 * names, an avatar string and a membership flag.
 */
package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private String avatar;
    /**
     * The accessors are getIsMember and setIsMember rather than isMember and setMember, so an
     * accessor-based mapper names the property isMember, matching the field name.
     */
    private boolean isMember;
    private String nickName;
    private String studentId;
    private String studentName;
    /**
     * userId and studentId are separate strings, and nothing here links or checks them against
     * each other.
     */
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
