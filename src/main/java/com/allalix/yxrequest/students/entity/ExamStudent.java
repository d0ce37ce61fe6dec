/*
 * Holds one student's paper id, numeric student id and a list of image strings for an exam.
 */
package com.allalix.yxrequest.students.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamStudent implements Serializable{

    private String paperId;
    private long studentId;
    /**
     * The list starts empty and has no setter, so in code it can only be changed through the live
     * reference that getImage returns.
     */
    private List<String> image = new ArrayList<>();

    public List<String> getImage() {
        return image;
    }

    public String getPaperId() {
        return paperId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
