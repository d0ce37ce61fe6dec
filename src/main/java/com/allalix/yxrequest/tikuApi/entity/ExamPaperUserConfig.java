/*
 * Stores a user's exam-paper preferences: period, grade, subject, press version and a category id,
 * read from the keys the annotations name. The getters return fields unchanged, so unset strings
 * are null and an unset category id is 0.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 试卷城 个性化配置
 * 用户学段 科目
 */
public class ExamPaperUserConfig implements Serializable {
    /**
     * An int, while the resource ids elsewhere in this package are long.
     */
    @SerializedName("category_id")
    private int categoryId;

    private String grade;
    private String period;
    @SerializedName("press_version")
    private String pressVersion;
    private String subject;

    public int getCategoryId() {
        return categoryId;
    }

    public String getGrade() {
        return grade;
    }

    public String getPeriod() {
        return period;
    }

    public String getPressVersion() {
        return pressVersion;
    }

    public String getSubject() {
        return subject;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPressVersion(String pressVersion) {
        this.pressVersion = pressVersion;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
