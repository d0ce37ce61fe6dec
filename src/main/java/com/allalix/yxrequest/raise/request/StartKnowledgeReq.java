package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

/**
 * Body starting a knowledge practice of an exam.
 */
public class StartKnowledgeReq implements Serializable {
    private String examId;
    private String studentId;

    public StartKnowledgeReq() {
    }

    public StartKnowledgeReq(String examId, String studentId) {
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
