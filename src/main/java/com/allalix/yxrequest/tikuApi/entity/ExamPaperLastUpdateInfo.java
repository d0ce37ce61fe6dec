/*
 * Holds recently updated favourite exam papers as ExamPaperOverView items, plus a total count read
 * from total_num that is stored apart from the list and need not match its size.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏-试卷-最近更新
 */
public class ExamPaperLastUpdateInfo implements Serializable {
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
