/*
 * Payload for LotteryService.getBasicInfo: a list of entries, each pairing a user's name with a
 * prize as plain strings.
 */
package com.allalix.yxrequest.lottery.entity;

import java.io.Serializable;
import java.util.List;

public class DrawBasicInfo implements Serializable {

    /**
     * Null until set; the getter hands back the stored list itself, so callers share it.
     */
    private List<DrawUsersBean> drawUsers;

    public List<DrawUsersBean> getDrawUsers() {
        return drawUsers;
    }

    public void setDrawUsers(List<DrawUsersBean> drawUsers) {
        this.drawUsers = drawUsers;
    }

    /**
     * Nested beans must be Serializable too, or serializing the outer object fails at runtime.
     */
    public static class DrawUsersBean implements Serializable{
        private String name;
        private String prize;

        public String getName() {
            return name;
        }

        public String getPrize() {
            return prize;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }
}
