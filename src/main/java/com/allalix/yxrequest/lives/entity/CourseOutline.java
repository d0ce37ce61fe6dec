/*
 * Describes one class session as plain Serializable fields with no logic: name, start and end
 * values, a duration, an mtgKey string and whether its replay is ready.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class CourseOutline implements Serializable {

    /**
     * Duration is stored on its own and is neither derived from nor checked against endTime minus
     * startTime.
     */
    private long duration;
    private long endTime;
    private String mtgKey;
    private String name;
    private boolean replayReady;
    private long startTime;

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMtgKey() {
        return mtgKey;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isReplayReady() {
        return replayReady;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Returns this for chaining, as do setMtgKey, setName and setStartTime; setDuration and
     * setReplayReady return void and must end a chain.
     */
    public CourseOutline setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public CourseOutline setMtgKey(String mtgKey) {
        this.mtgKey = mtgKey;
        return this;
    }

    public CourseOutline setName(String name) {
        this.name = name;
        return this;
    }

    public void setReplayReady(boolean replayReady) {
        this.replayReady = replayReady;
    }

    public CourseOutline setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

}
