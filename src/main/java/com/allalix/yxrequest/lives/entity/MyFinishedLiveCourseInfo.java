/*
 * Holds a list of MyLiveSubjectInfo entries under finishedCourse, with a timestamp. The getter
 * returns the stored list itself, which stays null until set.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

public class MyFinishedLiveCourseInfo implements Serializable {

    private List<MyLiveSubjectInfo> finishedCourse;
    private long timestamp;

    public List<MyLiveSubjectInfo> getFinishedCourse() {

        return finishedCourse;
    }

    public void setFinishedCourse(List<MyLiveSubjectInfo> finishedCourse) {

        this.finishedCourse = finishedCourse;
    }

    public long getTimestamp() {

        return timestamp;
    }

    public void setTimestamp(long timestamp) {

        this.timestamp = timestamp;
    }
}
