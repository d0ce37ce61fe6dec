/*
 * Describes a reward offer and its items: a description, whether it should be shown, whether it
 * was received, a reward code and count, and a list of Reward entries, each naming a
 * VirtualGoodCode, a name, a picture, a number and a quantity. Every setter returns this, so
 * values can be chained on one object.
 */
package com.allalix.yxrequest.userCenter.entity;

import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.io.Serializable;
import java.util.List;

public class KbReward implements Serializable{

    private String description;
    /**
     * Gson names JSON keys after fields, so these two travel as isNeedShow and isReceived, while
     * their setters are setNeedShow and setReceived.
     */
    private boolean isNeedShow;
    private boolean isReceived;
    private int rewardCode;
    private int rewardCount;
    /**
     * Not initialised, so getRewards returns null when no list was set.
     */
    private List<Reward> rewards;

    public String getDescription() {
        return description;
    }

    public int getRewardCode() {
        return rewardCode;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public boolean isNeedShow() {
        return isNeedShow;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public KbReward setDescription(String description) {
        this.description = description;
        return this;
    }

    public KbReward setNeedShow(boolean needShow) {
        isNeedShow = needShow;
        return this;
    }

    public KbReward setReceived(boolean received) {
        isReceived = received;
        return this;
    }

    public KbReward setRewardCode(int rewardCode) {
        this.rewardCode = rewardCode;
        return this;
    }

    public KbReward setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public KbReward setRewards(List<Reward> rewards) {
        this.rewards = rewards;
        return this;
    }

    public static class Reward implements Serializable{

        private VirtualGoodCode goodCode;
        private String goodName;
        /**
         * number and quantity are separate plain ints, and nothing here checks their bounds.
         */
        private int number;
        private String pic;
        private int quantity;

        public VirtualGoodCode getGoodCode() {
            return goodCode;
        }

        public String getGoodName() {
            return goodName;
        }

        public int getNumber() {
            return number;
        }

        public String getPic() {
            return pic;
        }

        public int getQuantity() {
            return quantity;
        }

        public Reward setGoodCode(VirtualGoodCode goodCode) {
            this.goodCode = goodCode;
            return this;
        }

        public Reward setGoodName(String goodName) {
            this.goodName = goodName;
            return this;
        }

        public Reward setNumber(int number) {
            this.number = number;
            return this;
        }

        public Reward setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public Reward setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }
    }
}
