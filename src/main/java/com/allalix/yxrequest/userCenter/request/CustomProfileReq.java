/*
 * Holds gender, grade and studyLevel as boxed Integers that stay null until set. The getters unbox
 * to int, so call each one only after its setter, because unboxing a null throws
 * NullPointerException. The setters take int, so a field cannot be reset to null.
 */
package com.allalix.yxrequest.userCenter.request;

import java.io.Serializable;

/**
 * 用户自定义属性
 */

public class CustomProfileReq implements Serializable {

    /**
     * 性别
     */
    private Integer gender;
    /**
     * 年级
     */
    private Integer grade;

    private Integer studyLevel ;

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getStudyLevel() {
        return studyLevel;
    }

    public void setStudyLevel(int studyLevel) {
        this.studyLevel = studyLevel;
    }
}
