/*
 * Holds the exam list returned by LineExamService.getExamList as one list of ExamsBean entries.
 * Each entry carries an exam id and a paper id, subject, name, school, start, end and update
 * times, three status ints and two student number strings. Both classes are plain Serializable
 * beans with no logic beyond accessors.
 */
package com.allalix.yxrequest.online.entity;

import java.io.Serializable;
import java.util.List;

public class OnlineExam implements Serializable{

    /**
     * exams has no initial value, so getExams returns null until setExams is called.
     */
    private List<ExamsBean> exams;

    public List<ExamsBean> getExams() {
        return exams;
    }

    public void setExams(List<ExamsBean> exams) {
        this.exams = exams;
    }

    public static class ExamsBean implements Serializable{
        private String examId;
        private String paperId;
        private String subject;
        private String name;
        /**
         * The time fields are plain longs with no unit fixed here, so any comparison must use
         * values from the same clock and unit.
         */
        private long startTime;
        private long endTime;
        private String schoolId;
        /**
         * These primitive ints read 0 until set, so an unset value cannot be told apart from an
         * explicit 0.
         */
        private int answerStatus;
        private int type;
        private int status;
        /**
         * xuehao and kaohao are separate strings, and kaohao has the same name as the field
         * AnswerEntity sends on upload.
         */
        private String xuehao;
        private long updateTime;
        private String kaohao;

        public int getAnswerStatus() {
            return answerStatus;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getExamId() {
            return examId;
        }

        /**
         * getExamid and setExamid are second spellings that read and write the same examId field;
         * for example, setExamid("e1") followed by getExamId() returns "e1".
         */
        public String getExamid() {
            return examId;
        }

        public String getKaohao() {
            return kaohao;
        }

        public String getName() {
            return name;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getXuehao() {
            return xuehao;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setExamid(String examId) {
            this.examId = examId;
        }

        public void setKaohao(String kaohao) {
            this.kaohao = kaohao;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaperId(String paperId) {
            this.paperId = paperId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setXuehao(String xuehao) {
            this.xuehao = xuehao;
        }
    }
}
