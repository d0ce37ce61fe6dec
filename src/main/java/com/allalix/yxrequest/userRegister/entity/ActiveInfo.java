/*
 * Holds a student id and user id pair; the setters return this, so calls chain, as in new
 * ActiveInfo().setStudentId(s).setUserId(u).
 */
package com.allalix.yxrequest.userRegister.entity;

import java.io.Serializable;

public class ActiveInfo implements Serializable {
    private String studentId;
    private String userId;


    public String getStudentId() {
        return studentId;
    }

    public String getUserId() {
        return userId;
    }

    public ActiveInfo setStudentId(String studentId) {
        this.studentId = studentId;
        return this;
    }

    public ActiveInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
