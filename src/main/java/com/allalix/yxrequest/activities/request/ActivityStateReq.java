/*
 * Request body for updateActivityState, carrying the activity id and the step to record. Because a
 * constructor is declared, there is no no-argument constructor.
 */
package com.allalix.yxrequest.activities.request;

import java.io.Serializable;

public class ActivityStateReq implements Serializable {
    private String activityId;
    private String step;
    public ActivityStateReq(String activityId, String step) {
    	this.activityId = activityId;
    	this.step = step;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getStep() {
        return step;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
