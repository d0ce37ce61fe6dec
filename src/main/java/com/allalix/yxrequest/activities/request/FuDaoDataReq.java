/*
 * Request body for submitDiversionData. It carries an activity string, a partner string, an int
 * diversionType and a nested Data block of student and exam details. It has no explicit
 * constructor, so every field starts null or zero and is filled through setters.
 */
package com.allalix.yxrequest.activities.request;

import java.io.Serializable;

public class FuDaoDataReq implements Serializable {

    private String activity;
    /**
     * data stays null until setData is called, and Data's fields stay null until their own setters
     * are called.
     */
    private Data data;
    /**
     * As a primitive, diversionType holds 0 when it is never set, rather than being absent.
     */
    private int diversionType;
    private String partner;

    public String getActivity() {
        return activity;
    }

    public Data getData() {
        return data;
    }

    public int getDiversionType() {
        return diversionType;
    }

    public String getPartner() {
        return partner;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDiversionType(int diversionType) {
        this.diversionType = diversionType;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    /**
     * Student and exam details for the diversion request. Every field is a String, including
     * grade, whereas getMemberReview takes gradeId as an int.
     */
    public static class Data implements Serializable {

        private String examId;
        private String grade;
        private String paperId;
        private String phone;
        private String questionType;
        private String schoolName;
        private String studentName;
        private String subject;

        public String getExamId() {
            return examId;
        }

        public String getGrade() {
            return grade;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getPhone() {
            return phone;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSubject() {
            return subject;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setPaperId(String paperId) {
            this.paperId = paperId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
