/*
 * Holds one answering record (id, start time, duration, score and the list of Answer objects) as a
 * plain Serializable bean with getters and setters and no Parcelable support; the units of the
 * time fields are not fixed by this code.
 */
package com.allalix.yxrequest.raise.entity.question;

import java.io.Serializable;
import java.util.List;

/**
 * 答题记录
 */
public class Response implements Serializable {

    private long id;
    private long startTime;
    private long duration;
    private float score;
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }

    public long getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public float getScore() {
        return score;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
