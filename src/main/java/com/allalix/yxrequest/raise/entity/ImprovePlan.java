/*
 * Holds a subject code, the planMemberNum count and a joined flag, through plain accessors.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;

public class ImprovePlan implements Serializable{
    private int planMemberNum;
    private boolean isJoined;
    private int subject;


    public int getPlanMemberNum() {
        return planMemberNum;
    }

    public int getSubject() {
        return subject;
    }

    /**
     * The boolean accessors are isIsJoined and setIsJoined, not isJoined, so code that reaches the
     * flag through its accessors must use these names.
     */
    public boolean isIsJoined() {
        return isJoined;
    }

    public void setIsJoined(boolean joined) {
        isJoined = joined;
    }

    public void setPlanMemberNum(int planMemberNum) {
        this.planMemberNum = planMemberNum;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
