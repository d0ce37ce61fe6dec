/*
 * Holds the two string keys returned by getNewTasksFlag, one for new tasks and one for weekly
 * tasks.
 */
package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

// 周任务、新任务的flag
public class CreditTaskNewStateFlag implements Serializable {

    /**
     * Opaque strings; this class only stores them and compares nothing.
     */
    private String newTasksKey;
    private String weekTasksKey;

    public String getNewTasksKey() {
        return newTasksKey;
    }

    public String getWeekTasksKey() {
        return weekTasksKey;
    }

    public void setNewTasksKey(String newTasksKey) {
        this.newTasksKey = newTasksKey;
    }

    public void setWeekTasksKey(String weekTasksKey) {
        this.weekTasksKey = weekTasksKey;
    }
}
