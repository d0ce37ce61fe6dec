/*
 * Request body with three strings, a selected student id, a student id and a school auth code, all
 * set together by the constructor.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

public class ChangeBindStudentIdReq implements Serializable {
    /**
     * Package-private fields, so classes in this package can read or write them without the
     * accessors; no getter here turns null into anything else.
     */
    String selectStudentId;
    String studentId;
    String schoolAuthCode;

    public ChangeBindStudentIdReq(String selectStudentId, String studentId, String schoolAuthCode) {
        this.selectStudentId = selectStudentId;
        this.studentId = studentId;
        this.schoolAuthCode = schoolAuthCode;
    }

    public String getSchoolAuthCode() {
        return schoolAuthCode;
    }

    public String getSelectStudentId() {
        return selectStudentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setSchoolAuthCode(String schoolAuthCode) {
        this.schoolAuthCode = schoolAuthCode;
    }

    public void setSelectStudentId(String selectStudentId) {
        this.selectStudentId = selectStudentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
