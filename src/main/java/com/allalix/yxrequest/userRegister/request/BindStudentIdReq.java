/*
 * Request body wrapping a single student id.
 */
package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

/**
 * 绑定学号
 */
public class BindStudentIdReq implements Serializable {

    String  studentId;

    public BindStudentIdReq(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        // Returns "" for null, but the field itself can still hold null, so anything that reads
        // the field directly sees null.
        return studentId == null ? "" : studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
