/*
 * Serializable model of one coupon group offered for a good, the element type of the list that
 * getCourseCoupons returns. It holds the group's id and name, its discount and restriction
 * settings, several online, offline and activity times, a received flag, and nested GoodsBean
 * entries naming the goods it covers with a per-good limitation. It only stores values through
 * getters and setters and interprets none of them.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.List;

public class CourseCoupons implements Serializable {
    /**
     * This static GoodsBean is separate from ChargeRecords.GoodsBean. It has an implicit no-arg
     * constructor and is filled only through its setters.
     */
    public static class GoodsBean implements Serializable {
        private int limitation;
        private int goodType;
        private String goodNo;
        private String goodName;

        public int getLimitation() {
            return limitation;
        }

        public void setLimitation(int limitation) {
            this.limitation = limitation;
        }

        public int getGoodType() {
            return goodType;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public String getGoodNo() {
            return goodNo;
        }

        public void setGoodNo(String goodNo) {
            this.goodNo = goodNo;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
    }

    private int offlineTimeConfig;
    /**
     * isReceived is an int, not a boolean. The class only stores it and applies no meaning to its
     * values.
     */
    private int isReceived;
    private long couponOnlineTime;
    /**
     * This is named restrictionValue, while Coupons calls the matching field restrictValue.
     */
    private float restrictionValue;
    private String name;
    private long couponOfflineTime;
    private long activityStartTime;
    private long activityEndTime;
    private int restrictionType;
    /**
     * expireTime is typed Object, so it holds whatever value is set, with no conversion. A caller
     * must check its runtime type before casting.
     */
    private Object expireTime;
    private int discountType;
    private String id;
    private float discountValue;

    /**
     * This getter sits among the field declarations and reads the int isReceived declared just
     * above.
     */
    public int getIsReceived() {
        return isReceived;
    }

    /**
     * goods stays null until setGoods is called.
     */
    private List<GoodsBean> goods;

    public void setOfflineTimeConfig(int offlineTimeConfig) {
        this.offlineTimeConfig = offlineTimeConfig;
    }

    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    public void setCouponOnlineTime(long couponOnlineTime) {
        this.couponOnlineTime = couponOnlineTime;
    }

    public void setRestrictionValue(float restrictionValue) {
        this.restrictionValue = restrictionValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCouponOfflineTime(long couponOfflineTime) {
        this.couponOfflineTime = couponOfflineTime;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setRestrictionType(int restrictionType) {
        this.restrictionType = restrictionType;
    }

    public void setExpireTime(Object expireTime) {
        this.expireTime = expireTime;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public int getOfflineTimeConfig() {
        return offlineTimeConfig;
    }

    public long getCouponOnlineTime() {
        return couponOnlineTime;
    }

    public float getRestrictionValue() {
        return restrictionValue;
    }

    public String getName() {
        return name;
    }

    public long getCouponOfflineTime() {
        return couponOfflineTime;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public int getRestrictionType() {
        return restrictionType;
    }

    public Object getExpireTime() {
        return expireTime;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getId() {
        return id;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
