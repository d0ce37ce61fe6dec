/*
 * Serializable model of one received coupon, the element type of the lists that getReceiveCoupons
 * and getReceiveCouponsByFilter return. Most members are plain accessors. getCouponId turns a
 * stored null into an empty string. The expire-time accessors are a second name for indate.
 * isTargetValid decides from targetType whether the coupon fits a course or a non-course order. A
 * static nested Good describes each good the coupon applies to, kept in the goods list.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.List;

public class Coupons implements Serializable {

    private long till;
    private long receiveTime; // 领取时间
    /**
     * indate is also read and written by getExpireTime and setExpireTime, so both pairs change the
     * same value.
     */
    private long indate; // 失效时间
    private int useStatus; // 使用状态
    private int couponType; // 优惠券类型
    private String couponId;
    private int subject; // 学科
    private int discountType; // 优惠类型
    private float discountValue; // 优惠值
    private int targetType; // 适用对象类型，见 isTargetValid
    private int restrictType; // 约束类型
    private float restrictValue; // 约束值
    private String goodNo; // 优惠券适用的商品Id
    private String goodName; // 优惠券适用的商品名
    private int goodType; // 商品类型
    /**
     * The field is named isAvailable, but its accessors are isAvailable() and setAvailable.
     */
    private boolean isAvailable;
    private long availableStartTime; // 优惠券的有效时间

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    /**
     * Good is static, so it can be created without an enclosing Coupons.
     */
    public static class Good implements Serializable {
        private int goodType;
        private String couponId;
        private String goodNo;
        private String goodName;
        private int limitation;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getGoodNo() {
            return goodNo;
        }

        public void setGoodNo(String goodNo) {
            this.goodNo = goodNo;
        }

        public int getGoodType() {
            return goodType;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public int getLimitation() {
            return limitation;
        }

        public void setLimitation(int limitation) {
            this.limitation = limitation;
        }
    }

    /**
     * goods is declared after the nested class and stays null until set.
     */
    private List<Good> goods;

    private String duration;

    public String getCouponId() {
        // A null id is replaced by "" and that "" is written back into the field. The first call
        // after a null therefore mutates the object, and later calls return the same "" without
        // change. getCouponId never returns null, although setCouponId(null) restores the null
        // until the next read.
        if (couponId == null) {
            couponId = "";
        }
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    /**
     * The time the coupon expires (indate).
     */
    public long getExpireTime() {
        // Returns indate itself, so calling setIndate(5) and then getExpireTime() gives 5.
        return indate;
    }

    public void setExpireTime(long expireTime) {
        this.indate = expireTime;
    }

    public long getIndate() {
        return indate;
    }

    public void setIndate(long indate) {
        this.indate = indate;
    }

    public long getTill() {
        return till;
    }

    public void setTill(long till) {
        this.till = till;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public int getRestrictType() {
        return restrictType;
    }

    public void setRestrictType(int restrictType) {
        this.restrictType = restrictType;
    }

    public float getRestrictValue() {
        return restrictValue;
    }

    public void setRestrictValue(float restrictValue) {
        this.restrictValue = restrictValue;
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

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * @param isCourse  订单是否为课程
     */
    public boolean isTargetValid(boolean isCourse) {
        // For a course order only targetType 2 is rejected; for any other order only targetType 1
        // is rejected. So with targetType 2, true gives false and false gives true. Any value
        // other than 1 or 2, such as 0 or 3, passes both cases.
        if (isCourse) {
            return targetType != 2;
        } else {
            return targetType != 1;
        }
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getAvailableStartTime() {
        return availableStartTime;
    }

    public void setAvailableStartTime(long availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

}
