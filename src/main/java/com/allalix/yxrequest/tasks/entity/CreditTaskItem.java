/*
 * Holds one element of the list returned by getTaskList, as plain fields that mirror the sample
 * keys. The counts come in pairs, doneStageCount beside taskStageCount and progress beside total,
 * and this class does nothing to keep one within the other.
 */
package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

public class CreditTaskItem implements Serializable {

    /**
     * cyclicEndTime : string
     * doneStageCount : 0
     * id : string
     * jumpCode : 0
     * pointNumber : 0
     * progress : 0
     * receivedStatus : 0
     * taskName : string
     * taskStageCount : 0
     * taskType : 0
     * total : 0
     */

    private String cyclicEndTime;
    /**
     * Every int field stays 0 when it is never set, so a 0 here cannot be told apart from a
     * missing key.
     */
    private int doneStageCount;
    /**
     * A String, the same type that receiveTaskReward places into its path as taskId.
     */
    private String id;
    /**
     * An int code whose values are interpreted outside this class.
     */
    private int jumpCode;
    private int pointNumber;
    private int progress;
    /**
     * No range check happens here, so any int from the response is kept as received.
     */
    private int receivedStatus;
    private String taskName;
    private int taskStageCount;
    /**
     * Same int type as the taskType query that getTaskList sends.
     */
    private int taskType;
    private int total;

    /**
     * Returns the end time exactly as received; nothing here parses or checks its format, so a
     * malformed value surfaces only where it is read.
     */
    public String getCyclicEndTime() {
        return cyclicEndTime;
    }

    public int getDoneStageCount() {
        return doneStageCount;
    }

    public String getId() {
        return id;
    }

    public int getJumpCode() {
        return jumpCode;
    }

    public int getPointNumber() {
        return pointNumber;
    }

    public int getProgress() {
        return progress;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskStageCount() {
        return taskStageCount;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getTotal() {
        return total;
    }

    public void setCyclicEndTime(String cyclicEndTime) {
        this.cyclicEndTime = cyclicEndTime;
    }

    public void setDoneStageCount(int doneStageCount) {
        this.doneStageCount = doneStageCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpCode(int jumpCode) {
        this.jumpCode = jumpCode;
    }

    public void setPointNumber(int pointNumber) {
        this.pointNumber = pointNumber;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStageCount(int taskStageCount) {
        this.taskStageCount = taskStageCount;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
