/*
 * Mirrors MyFinishedLiveCourseInfo, with the list named unfinishedCourse instead of
 * finishedCourse. The getter returns the stored list itself, which is null until set.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

public class MyUnFinishedLiveCourseInfo implements Serializable {

    private long timestamp;
    private List<MyLiveSubjectInfo> unfinishedCourse;

    public long getTimestamp() {

        return timestamp;
    }

    public void setTimestamp(long timestamp) {

        this.timestamp = timestamp;
    }

    public List<MyLiveSubjectInfo> getUnfinishedCourse() {

        return unfinishedCourse;
    }

    public void setUnfinishedCourse(List<MyLiveSubjectInfo> unfinishedCourse) {

        this.unfinishedCourse = unfinishedCourse;
    }
}
