/*
 * Request body for StudentService.migrateExam that pairs the chosen student's id with an exam id.
 */
package com.allalix.yxrequest.students.entity.req;

import java.io.Serializable;

public class ClaimExamReq implements Serializable {

    private long chooseStudentId;
    private long examId;

    /**
     * There is no no-argument constructor, so both ids must be given when the request is created;
     * the setters can change them later.
     */
    public ClaimExamReq(long chooseStudentId, long examId) {
        this.chooseStudentId = chooseStudentId;
        this.examId = examId;
    }

    public long getChooseStudentId() {
        return chooseStudentId;
    }

    public long getExamId() {
        return examId;
    }

    public void setChooseStudentId(long chooseStudentId) {
        this.chooseStudentId = chooseStudentId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }
}
