/*
 * Carries the body of the GET on the sign-in route: whether today's reward has been taken, and the
 * per-day reward list.
 */
package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;
import java.util.List;

public class CreditSignInState implements Serializable {

    private boolean todayHadReceived;
    /**
     * Stays null unless it is set, so a missing list reads as null rather than as an empty list.
     */
    private List<CreditSignInDayReward> rewards;

    public List<CreditSignInDayReward> getRewards() {
        return rewards;
    }

    public boolean isTodayHadReceived() {
        return todayHadReceived;
    }

    public void setRewards(List<CreditSignInDayReward> rewards) {
        this.rewards = rewards;
    }

    public void setTodayHadReceived(boolean todayHadReceived) {
        this.todayHadReceived = todayHadReceived;
    }
}
