/*
 * Holds an id, an adId, a from code and two detail objects, a CombinationCourseDetail and a
 * CourseDetail, through plain getters and setters.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class PayCourseDetail implements Serializable {

    private String adId;
    /**
     * Both detail fields can be set at once or left null. This class does not pick one or check
     * that exactly one is present, so readers must test each.
     */
    private CombinationCourseDetail combinationCourseDetail;
    private CourseDetail courseDetail;
    private int from;
    private String id;

    public String getAdId() {

        return adId;
    }

    public CombinationCourseDetail getCombinationCourseDetail() {

        return combinationCourseDetail;
    }

    public CourseDetail getCourseDetail() {

        return courseDetail;
    }

    public int getFrom() {

        return from;
    }

    public String getId() {

        return id;
    }

    public void setAdId(String adId) {

        this.adId = adId;
    }

    public void setCombinationCourseDetail(
            CombinationCourseDetail combinationCourseDetail) {

        this.combinationCourseDetail = combinationCourseDetail;
    }

    public void setCourseDetail(CourseDetail courseDetail) {

        this.courseDetail = courseDetail;
    }

    public void setFrom(int from) {

        this.from = from;
    }

    public void setId(String id) {

        this.id = id;
    }
}
