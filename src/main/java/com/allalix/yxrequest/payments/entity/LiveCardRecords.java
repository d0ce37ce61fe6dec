/*
 * Carries one record tying a course's id and name to two float amounts and a long time value, with
 * plain getters and setters and no checks.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

public class LiveCardRecords implements Serializable {

    private String courseId;
    private String courseName;
    /**
     * Stored independently of originalCoursePrice; nothing here keeps one below or above the
     * other.
     */
    private float liveCourseDebitCardCost;
    private float originalCoursePrice;
    /**
     * A long with no unit conversion here; it defaults to 0 when unset.
     */
    private long time;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public float getLiveCourseDebitCardCost() {
        return liveCourseDebitCardCost;
    }

    public float getOriginalCoursePrice() {
        return originalCoursePrice;
    }

    public long getTime() {
        return time;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setLiveCourseDebitCardCost(float liveCourseDebitCardCost) {
        this.liveCourseDebitCardCost = liveCourseDebitCardCost;
    }

    public void setOriginalCoursePrice(float originalCoursePrice) {
        this.originalCoursePrice = originalCoursePrice;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
