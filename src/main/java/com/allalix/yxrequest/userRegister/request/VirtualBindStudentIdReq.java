/*
 * Request body with chooseStuId, a student id and a school auth code, set together by the
 * constructor. It has the same shape as ChangeBindStudentIdReq, but its first field is named
 * chooseStuId, so its key differs when fields are serialized by name.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

public class VirtualBindStudentIdReq implements Serializable {

    /**
     * Package-private, so same-package code can bypass the setters.
     */
    String chooseStuId;
    String studentId;
    String schoolAuthCode;

    public VirtualBindStudentIdReq(String chooseStuId, String studentId, String schoolAuthCode) {
        this.chooseStuId = chooseStuId;
        this.studentId = studentId;
        this.schoolAuthCode = schoolAuthCode;
    }

    public String getChooseStuId() {
        return chooseStuId;
    }

    public String getSchoolAuthCode() {
        return schoolAuthCode;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setChooseStuId(String chooseStuId) {
        this.chooseStuId = chooseStuId;
    }

    public void setSchoolAuthCode(String schoolAuthCode) {
        this.schoolAuthCode = schoolAuthCode;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
