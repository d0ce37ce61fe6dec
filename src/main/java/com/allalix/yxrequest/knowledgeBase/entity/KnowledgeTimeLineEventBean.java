/*
 * Carries a timeline event: a subject code, a nullable display flag, and timeline entries keyed by
 * int in an Android SparseArray.
 */
package com.allalix.yxrequest.knowledgeBase.entity;

import android.util.SparseArray;

import java.io.Serializable;

public class KnowledgeTimeLineEventBean implements Serializable {
    private int subject;//科目
    /**
     * This is a boxed Boolean, so it is null until set, and unboxing it to a boolean then throws.
     */
    private Boolean subjectFlag;//科目是否显示
    private SparseArray<KnowledgeTimeLine> mTimeLineDatas;//时间线数据
    public int getSubject() {
        return subject;
    }

    public Boolean getSubjectFlag() {
        return subjectFlag;
    }

    public SparseArray<KnowledgeTimeLine> getmTimeLineDatas() {
        return mTimeLineDatas;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectFlag(Boolean subjectFlag) {
        this.subjectFlag = subjectFlag;
    }

    public void setmTimeLineDatas(SparseArray<KnowledgeTimeLine> mTimeLineDatas) {
        this.mTimeLineDatas = mTimeLineDatas;
    }

    /**
     * Creating the array here makes getmTimeLineDatas return an empty array rather than null until
     * the setter replaces it.
     */
    public KnowledgeTimeLineEventBean() {
        mTimeLineDatas = new SparseArray<>();
    }
}
