/*
 * Holds a course id and name with the start and end times of its current session, through plain
 * getters and setters that apply no checks.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class CoursesOverView implements Serializable {

    /**
     * Nothing ties the two times together: a start later than the end is stored as given, and a
     * time never set reads 0.
     */
    private long currentSessionEndTime;
    private long currentSessionStartTime;
    private String id;
    private String name;

    public long getCurrentSessionEndTime() {

        return currentSessionEndTime;
    }

    public void setCurrentSessionEndTime(long currentSessionEndTime) {

        this.currentSessionEndTime = currentSessionEndTime;
    }

    public long getCurrentSessionStartTime() {

        return currentSessionStartTime;
    }

    public void setCurrentSessionStartTime(long currentSessionStartTime) {

        this.currentSessionStartTime = currentSessionStartTime;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }
}
