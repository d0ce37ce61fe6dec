/*
 * Models an overview of exam papers: a total count and a list of papers, each with id, name,
 * subject, question count, view and download counts and an update time string. Gson annotations
 * rename the snake_case keys, and getters return stored values without null guards.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RaiseBookOverView implements Serializable{

    /**
     * Read as given from total_num; nothing here ties it to the size of exampapers.
     */
    @SerializedName("total_num")
    private int totalNum;
    /**
     * No annotation, so Gson reads it by its field name exampapers; renaming the field would break
     * that match.
     */
    private List<ExamPaper> exampapers;

    public List<ExamPaper> getExampapers() {
        return exampapers;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setExampapers(List<ExamPaper> exampapers) {
        this.exampapers = exampapers;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }


    public static class ExamPaper implements Serializable{

        /**
         * The JSON key view_times lands in viewTime, and download_times maps to downloadTime the
         * same way.
         */
        @SerializedName("view_times")
        private int viewTime;
        private String id;
        @SerializedName("question_num")
        private int questionNum;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        private String utime;
        @SerializedName("download_times")
        private int downloadTime;
        private String name;
        private String subject;

        public int getDownloadTime() {
            return downloadTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public String getSubject() {
            return subject;
        }

        public String getUtime() {
            return utime;
        }

        public int getViewTime() {
            return viewTime;
        }

        public void setDownloadTime(int downloadTime) {
            this.downloadTime = downloadTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setViewTime(int viewTime) {
            this.viewTime = viewTime;
        }
    }
}
