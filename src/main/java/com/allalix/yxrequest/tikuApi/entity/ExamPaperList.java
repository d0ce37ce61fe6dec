/*
 * Holds an exam-paper list response: ExamPaperOverView items and a total count from total_num,
 * stored apart from the list so it need not match its size. Its shape is the same as
 * ExamPaperLastUpdateInfo.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExamPaperList implements Serializable {
    private List<ExamPaperOverView> exampapers;
    @SerializedName("total_num")
    private int totalNum;

    public List<ExamPaperOverView> getExampapers() {
        return exampapers;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setExampapers(List<ExamPaperOverView> exampapers) {
        this.exampapers = exampapers;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
