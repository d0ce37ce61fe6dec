/*
 * Holds the data for one payment prompt: an integer type code and four optional nested records for
 * a coupon, an unpaid item, a renewal and student membership details. Every class here only stores
 * and returns values, and nothing validates them, links them or picks among them by type. The
 * caller that fills and reads the object decides which parts matter. Each nested class is
 * Serializable too, so any mix of set parts goes through Java serialization as one object graph.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and older serialized instances then fail to deserialize.
 */
public class PaymentPopup implements Serializable {

    /**
     * The four object fields stay null until their setters are called, so readers must check each
     * part before use.
     */
    private Coupon coupon;
    private NoPayGood noPayGood;
    private Renew renew;
    private StuInfo stuInfo;
    /**
     * Defaults to 0 when never set; no code here ties a particular value to which nested parts are
     * present.
     */
    private int type;

    public Coupon getCoupon() {
        return coupon;
    }

    public NoPayGood getNoPayGood() {
        return noPayGood;
    }

    public Renew getRenew() {
        return renew;
    }

    public StuInfo getStuInfo() {
        return stuInfo;
    }

    public int getType() {
        return type;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setNoPayGood(NoPayGood noPayGood) {
        this.noPayGood = noPayGood;
    }

    public void setRenew(Renew renew) {
        this.renew = renew;
    }

    public void setStuInfo(StuInfo stuInfo) {
        this.stuInfo = stuInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Getters return exactly what was set. discountValue is a float, so a decimal such as 0.1 is
     * kept as the nearest binary value, not exactly.
     */
    public static class Coupon implements Serializable {

        private float discountValue;
        private String expireTill;
        private String name;
        /**
         * A stored long that no code here decrements; it stays whatever value was last set.
         */
        private long remainSec;
        private String time;
        private String title;

        public float getDiscountValue() {
            return discountValue;
        }

        public String getExpireTill() {
            return expireTill;
        }

        public String getName() {
            return name;
        }

        public long getRemainSec() {
            return remainSec;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setDiscountValue(float discountValue) {
            this.discountValue = discountValue;
        }

        public void setExpireTill(String expireTill) {
            this.expireTill = expireTill;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemainSec(long remainSec) {
            this.remainSec = remainSec;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class NoPayGood implements Serializable {

        /**
         * Stored as a double, so a decimal amount such as 19.9 is held as its nearest
         * representable binary value.
         */
        private double amount;
        private int good;
        private String goodName;
        private String id;
        private int payThrough;
        /**
         * Like Coupon.remainSec, this is only a stored number; nothing here counts it down.
         */
        private long remainTime;
        private String title;

        public double getAmount() {
            return amount;
        }

        public int getGood() {
            return good;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getId() {
            return id;
        }

        public int getPayThrough() {
            return payThrough;
        }

        public long getRemainTime() {
            return remainTime;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPayThrough(int payThrough) {
            this.payThrough = payThrough;
        }

        public void setRemainTime(long remainTime) {
            this.remainTime = remainTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Renew keeps good as a String, whereas NoPayGood keeps good as an int, so the two need
     * conversion before comparison.
     */
    public static class Renew implements Serializable {

        private String good;
        private float remainDay;
        private String subTitle;
        private String title;

        public String getGood() {
            return good;
        }

        public float getRemainDay() {
            return remainDay;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public void setRemainDay(float remainDay) {
            this.remainDay = remainDay;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class StuInfo implements Serializable {

        private String grade;
        private boolean isMember;
        private String member_end;
        private long schoolid;

        public String getGrade() {
            return grade;
        }

        public String getMember_end() {
            return member_end;
        }

        public long getSchoolid() {
            return schoolid;
        }

        /**
         * Follows the JavaBeans is-prefix convention for booleans and returns false when
         * setIsMember was never called.
         */
        public boolean isIsMember() {
            return isMember;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIsMember(boolean isMember) {
            this.isMember = isMember;
        }

        public void setMember_end(String member_end) {
            this.member_end = member_end;
        }

        /**
         * The int argument is widened into the long field on assignment, so only int-range values
         * can be set through this method, although getSchoolid returns a long.
         */
        public void setSchoolid(int schoolid) {
            this.schoolid = schoolid;
        }
    }
}
