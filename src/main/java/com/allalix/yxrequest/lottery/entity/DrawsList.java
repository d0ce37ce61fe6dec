/*
 * Payload for LotteryService.getDraws: a list of draw entries, each holding times, a price, a
 * cover string, a nested status object and a list of prizes. Every class here is a plain
 * Serializable bean, nested so that the outer list and each element serialize together. Two
 * boolean fields keep the "is" prefix in their names while their accessors drop it, so tools that
 * map by accessors and tools that map by fields see different property names.
 */
package com.allalix.yxrequest.lottery.entity;

import java.io.Serializable;
import java.util.List;

public class DrawsList implements Serializable{

    private List<DrawsBean> draws;

    public List<DrawsBean> getDraws() {
        return draws;
    }

    public void setDraws(List<DrawsBean> draws) {
        this.draws = draws;
    }

    public static class DrawsBean implements Serializable{

        /**
         * The four long time fields are stored as received, with no conversion or checks here, and
         * stay 0 when a payload omits them.
         */
        private long countTime;
        private String cover;
        /**
         * Kept as a String, the same type as the drawId slot in LotteryService's single-draw URL
         * template.
         */
        private String drawId;
        /**
         * Null unless the payload includes a status object, so callers must check it before
         * reading the prize level or name.
         */
        private DrawStatusBean drawStatus;
        private long drawTime;
        private int price;
        /**
         * Null when absent, not an empty list, so callers must check before iterating.
         */
        private List<PrizesBean> prizes;
        private long receiveExpireTime;
        private long serverTime;
        private boolean showCountDown;
        /**
         * With the "is" kept in the field name, a field-based mapper reads this as isFirstNoDraw,
         * while an accessor-based mapper reads it as firstNoDraw.
         */
        private boolean isFirstNoDraw;
        /**
         * The spelling differs from isFirstNoDraw; any mapping key or caller must use "Frist" as
         * written.
         */
        private boolean isFristDraws;

        /**
         * Pairs with setFristDraws, so the property name taken from the accessors is fristDraws.
         */
        public boolean isFristDraws() {
            return isFristDraws;
        }

        public void setFristDraws(boolean fristDraws) {
            isFristDraws = fristDraws;
        }

        public long getCountTime() {
            return countTime;
        }

        public String getCover() {
            return cover;
        }

        public String getDrawId() {
            return drawId;
        }

        public DrawStatusBean getDrawStatus() {
            return drawStatus;
        }

        public long getDrawTime() {
            return drawTime;
        }

        public int getPrice() {
            return price;
        }

        public List<PrizesBean> getPrizes() {
            return prizes;
        }

        public long getReceiveExpireTime() {
            return receiveExpireTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public boolean isShowCountDown() {
            return showCountDown;
        }

        public void setCountTime(long countTime) {
            this.countTime = countTime;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDrawId(String drawId) {
            this.drawId = drawId;
        }

        public void setDrawStatus(DrawStatusBean drawStatus) {
            this.drawStatus = drawStatus;
        }

        public void setDrawTime(long drawTime) {
            this.drawTime = drawTime;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrizes(List<PrizesBean> prizes) {
            this.prizes = prizes;
        }

        public void setReceiveExpireTime(long receiveExpireTime) {
            this.receiveExpireTime = receiveExpireTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public void setShowCountDown(boolean showCountDown) {
            this.showCountDown = showCountDown;
        }

        public boolean isFirstNoDraw() {
            return isFirstNoDraw;
        }

        /**
         * Drops the "is" prefix, so with isFirstNoDraw() the accessor property is firstNoDraw.
         */
        public void setFirstNoDraw(boolean firstNoDraw) {
            isFirstNoDraw = firstNoDraw;
        }

        /**
         * Result fields for one draw: a status code, a prize level and name, and a drawcodeStatus
         * flag.
         */
        public static class DrawStatusBean  implements Serializable{

            private boolean drawcodeStatus;
            private int prizeLevel;
            private String prizeName;
            /**
             * A raw int code that this class never interprets; it is 0 when the payload omits it.
             */
            private int status;

            public int getPrizeLevel() {
                return prizeLevel;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public int getStatus() {
                return status;
            }

            public boolean isDrawcodeStatus() {
                return drawcodeStatus;
            }

            public void setDrawcodeStatus(boolean drawcodeStatus) {
                this.drawcodeStatus = drawcodeStatus;
            }

            public void setPrizeLevel(int prizeLevel) {
                this.prizeLevel = prizeLevel;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One prize line of a draw: a prize name and a count.
         */
        public static class PrizesBean implements Serializable{

            private int prizeCount;
            private String prizeName;

            public int getPrizeCount() {
                return prizeCount;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeCount(int prizeCount) {
                this.prizeCount = prizeCount;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }
        }
    }

}
