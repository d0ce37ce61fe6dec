/*
 * Payment request for several goods at once: a list of GoodsBean entries, each a type and a
 * number, plus coupon, study-coin, debit-card, device, IP and channel fields. Unlike VoSendPayReq
 * it carries no note. Its two optional Integer fields are exposed as Integer in both getters and
 * setters, so an unset value reads back as null rather than 0.
 */
package com.allalix.yxrequest.payments.request;

import java.io.Serializable;
import java.util.List;

public class VoSendCombinationPayReq implements Serializable{
    private String couponId;
    private float studyCoinCount;
    private int payThrough;
    private int useStudyCoin;
    /**
     * Left null until set, and getUseLiveCourseDebitCard returns that null; assigning the result
     * to an int unboxes it and throws NullPointerException.
     */
    private Integer useLiveCourseDebitCard;
    private String liveCourseDebitCardId;
    /**
     * Starts at 1, so a request that never calls setDeviceType still carries 1.
     */
    private int deviceType = 1;
    private String ip;
    /**
     * Boxed like useLiveCourseDebitCard, so getChinaPayType can also return null.
     */
    private Integer chinaPayType;
    /**
     * Has no initializer, so getGoods returns null until setGoods is called; setGoods stores the
     * given list as is.
     */
    private List<GoodsBean> goods;

    public Integer getChinaPayType() {
        return chinaPayType;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getIp() {
        return ip;
    }

    public String getLiveCourseDebitCardId() {
        return liveCourseDebitCardId;
    }

    public int getPayThrough() {
        return payThrough;
    }

    public float getStudyCoinCount() {
        return studyCoinCount;
    }

    public Integer getUseLiveCourseDebitCard() {
        return useLiveCourseDebitCard;
    }

    public int getUseStudyCoin() {
        return useStudyCoin;
    }

    public void setChinaPayType(Integer chinaPayType) {
        this.chinaPayType = chinaPayType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLiveCourseDebitCardId(String liveCourseDebitCardId) {
        this.liveCourseDebitCardId = liveCourseDebitCardId;
    }

    public void setPayThrough(int payThrough) {
        this.payThrough = payThrough;
    }

    public void setStudyCoinCount(float studyCoinCount) {
        this.studyCoinCount = studyCoinCount;
    }

    public void setUseLiveCourseDebitCard(Integer useLiveCourseDebitCard) {
        this.useLiveCourseDebitCard = useLiveCourseDebitCard;
    }

    public void setUseStudyCoin(int useStudyCoin) {
        this.useStudyCoin = useStudyCoin;
    }

    public static class GoodsBean implements Serializable{

        private String no;
        private int type;

        /**
         * Takes the type first and the number second, the reverse of the field order: new
         * GoodsBean(2, "A1") gives type 2 and no "A1". No no-arg constructor exists, so every
         * GoodsBean is built with both values.
         */
        public GoodsBean(int type,String no) {
            this.no = no;
            this.type = type;
        }

        public String getNo() {
            return no;
        }

        public int getType() {
            return type;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
