/*
 * Payment request for one goods item: goods number and type, exam id, channel, coupon, study-coin,
 * debit-card, device and IP fields, plus a BaseNote that can be replaced by a subtype such as
 * CtbPayReq, PaperDownloadNote or BaseHomeworksPayReq. The two boxed fields, chinaPayType and
 * useLiveCourseDebitCard, are read through int getters that turn null into 0, and their setters
 * take int, so code using this class only sees ints.
 */
package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

public class VoSendPayReq implements Serializable {

    private int payThrough;
    private String goodNo;
    private int goodType;
    private String examId;
    private String ip;
    private Integer useLiveCourseDebitCard;
    private String liveCourseDebitCardId;      // 使用优惠卡的id
    private float studyCoinCount;
    private int useStudyCoin;
    /**
     * Starts at 1, so an untouched request carries 1.
     */
    private int deviceType = 1;
    private String couponId;
    private Integer chinaPayType;

    /**
     * Starts as an empty BaseNote, so getNote returns null only after setNote(null). The declared
     * type is BaseNote, so code that needs a subtype's fields must cast and would get
     * ClassCastException on the wrong type.
     */
    private BaseNote note = new BaseNote();

    /**
     * Maps null to 0, so an unset value and an explicit 0 look the same to callers; a new instance
     * returns 0 here.
     */
    public int getChinaPayType() {
        return chinaPayType == null ? 0 : chinaPayType;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getExamId() {
        return examId;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public int getGoodType() {
        return goodType;
    }

    public String getIp() {
        return ip;
    }

    public String getLiveCourseDebitCardId() {
        return liveCourseDebitCardId;
    }

    public BaseNote getNote() {
        return note;
    }

    public int getPayThrough() {
        return payThrough;
    }

    public float getStudyCoinCount() {
        return studyCoinCount;
    }

    /**
     * Same null-to-0 rule: before setUseLiveCourseDebitCard is called this returns 0, not null.
     */
    public int getUseLiveCourseDebitCard() {
        return useLiveCourseDebitCard == null ? 0 : useLiveCourseDebitCard;
    }

    public int getUseStudyCoin() {
        return useStudyCoin;
    }

    /**
     * Takes an int, so once set the field can't be cleared back to null through this class.
     */
    public void setChinaPayType(int chinaPayType) {
        this.chinaPayType = chinaPayType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLiveCourseDebitCardId(String liveCourseDebitCardId) {
        this.liveCourseDebitCardId = liveCourseDebitCardId;
    }

    public void setNote(BaseNote note) {
        this.note = note;
    }

    public void setPayThrough(int payThrough) {
        this.payThrough = payThrough;
    }

    public void setStudyCoinCount(float studyCoinCount) {
        this.studyCoinCount = studyCoinCount;
    }

    public void setUseLiveCourseDebitCard(int useLiveCourseDebitCard) {
        this.useLiveCourseDebitCard = useLiveCourseDebitCard;
    }

    public void setUseStudyCoin(int useStudyCoin) {
        this.useStudyCoin = useStudyCoin;
    }
}
