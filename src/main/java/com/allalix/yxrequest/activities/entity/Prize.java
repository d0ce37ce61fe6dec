/*
 * Serializable data holder for one prize entry. It pairs a name and a PrizeType with the linked
 * activity's id, url and picture, a start and an expire time, an int top and an expired flag.
 * Every field is set and read through plain accessors with no checks, so strings and the type stay
 * null and numbers stay zero until set.
 */
package com.allalix.yxrequest.activities.entity;

import com.allalix.yxrequest.enums.PrizeType;

import java.io.Serializable;

public class Prize implements Serializable {

    private int top;
    private String name;
    private String activityUrl;
    private String activityId;
    private String activityPic;
    /**
     * startTime and expireTime are raw longs, and no unit or order between them is checked here.
     */
    private long startTime;
    private long expireTime;
    private PrizeType type;

    /**
     * The expired flag is stored on its own and never computed from expireTime or startTime, so
     * whoever fills the object must keep them consistent.
     */
    private boolean isExpired;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTop() {
        return top;
    }

    public PrizeType getType() {
        return type;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(PrizeType type) {
        this.type = type;
    }
}
