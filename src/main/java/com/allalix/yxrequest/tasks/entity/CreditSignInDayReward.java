/*
 * Holds one element of the rewards list in CreditSignInState; its bonusBox is a plain String,
 * unlike the object-shaped bonusBox in CreditSignInReward.
 */
package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

public class CreditSignInDayReward implements Serializable {

    /**
     * bonusBox : string
     * hadReceived : true
     * pointNumber : 0
     */

    private String bonusBox;
    private boolean hadReceived;
    /**
     * Spelled pointNumber here but pointsNumber in CreditSignInReward, so each field must keep its
     * own spelling to match its own key.
     */
    private int pointNumber;

    public String getBonusBox() {
        return bonusBox;
    }

    public int getPointNumber() {
        return pointNumber;
    }

    public boolean isHadReceived() {
        return hadReceived;
    }

    public void setBonusBox(String bonusBox) {
        this.bonusBox = bonusBox;
    }

    public void setHadReceived(boolean hadReceived) {
        this.hadReceived = hadReceived;
    }

    public void setPointNumber(int pointNumber) {
        this.pointNumber = pointNumber;
    }
}
