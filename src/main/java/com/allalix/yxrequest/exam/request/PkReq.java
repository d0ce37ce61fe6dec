package com.allalix.yxrequest.exam.request;

import java.io.Serializable;

/**
 * Body of the exam comparison (PK) with another student.
 */
public class PkReq implements Serializable {
    private String examId;
    private String studentId;

    public PkReq() {
    }

    public PkReq(String examId, String studentId) {
        this.examId = examId;
        this.studentId = studentId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
