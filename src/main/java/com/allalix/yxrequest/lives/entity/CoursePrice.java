/*
 * Holds the price and discount figures that CourseDetail and CombinationCourseDetail inherit; it
 * stores them and computes nothing, so no final price is derived here.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class CoursePrice implements Serializable {

    /**
     * Protected so subclasses can read and write them directly; as floats, decimal amounts are
     * kept as the nearest binary value, e.g. 19.9f is not exactly 19.9.
     */
    protected float commonDiscount;
    protected float liveCourseMemberPrice;
    protected float memberDiscount;
    /**
     * price, promotionPrice and the member price are independent, and no ordering between them is
     * enforced.
     */
    protected float price;
    protected float promotionPrice;

    public float getCommonDiscount() {
        return commonDiscount;
    }

    public float getLiveCourseMemberPrice() {
        return liveCourseMemberPrice;
    }

    public float getMemberDiscount() {
        return memberDiscount;
    }

    public float getPrice() {
        return price;
    }

    public float getPromotionPrice() {
        return promotionPrice;
    }

    public void setCommonDiscount(float commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public void setLiveCourseMemberPrice(float liveCourseMemberPrice) {
        this.liveCourseMemberPrice = liveCourseMemberPrice;
    }

    public void setMemberDiscount(float memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromotionPrice(float promotionPrice) {
        this.promotionPrice = promotionPrice;
    }
}
