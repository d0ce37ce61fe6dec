/*
 * Holds a list of question details together with a separate total count read from total_num.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KnowledgePointQuestionList implements Serializable {

    private List<KbQuestionDetail> questions;

    /**
     * Read from total_num independently of the list, so nothing here makes it equal to
     * questions.size().
     */
    @SerializedName("total_num")
    private int totalNum;

    public List<KbQuestionDetail> getQuestions() {
        return questions;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setQuestions(List<KbQuestionDetail> questions) {
        this.questions = questions;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
