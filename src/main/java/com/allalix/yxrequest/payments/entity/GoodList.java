/*
 * Groups four independent lists of goods, each with its own nested element type, into one
 * serializable holder with getter and setter pairs. The element types share a name, a String no
 * and a float cost, and some add iapCost, original, quantity or promotion fields. Memberships can
 * point at an attached FudaoLeadBean and a list of further no strings. No method derives or
 * validates anything, so every value read back is exactly what was last set, or the Java default.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.List;

public class GoodList implements Serializable {

    /**
     * All four lists stay null until their setters run. The getters return the stored list itself,
     * so changes made through a returned list show up in this object.
     */
    private List<FudaoLeadBean> fudaoLead;
    private List<Memberships> memberships;
    private List<ShengyaMembersBean> shengyaMembers;
    private List<StudyCoins> studyCoins;


    public List<FudaoLeadBean> getFudaoLead() {
        return fudaoLead;
    }

    public List<Memberships> getMemberships() {
        return memberships;
    }

    public List<ShengyaMembersBean> getShengyaMembers() {
        return shengyaMembers;
    }

    public List<StudyCoins> getStudyCoins() {
        return studyCoins;
    }

    public void setFudaoLead(List<FudaoLeadBean> fudaoLead) {
        this.fudaoLead = fudaoLead;
    }

    public void setMemberships(List<Memberships> memberships) {
        this.memberships = memberships;
    }

    public void setShengyaMembers(List<ShengyaMembersBean> shengyaMembers) {
        this.shengyaMembers = shengyaMembers;
    }

    public void setStudyCoins(List<StudyCoins> studyCoins) {
        this.studyCoins = studyCoins;
    }



    public static class FudaoLeadBean implements Serializable {
        /**
         * Static, so it belongs to the class and is not written out with any instance when
         * serialized; nothing in this class reads it.
         */
        public static final int GOODS_TYPE = 1;


        public float getCost() {
            return cost;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }


        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        /**
         * The explicit 0f is the same value Java would give a float field anyway.
         */
        private float cost = 0f;
        private String name;
        private String no;
    }

    public static class ShengyaMembersBean implements Serializable {

        private float cost;
        private String name;
        private String no;
        /**
         * An int, so an unset quantity reads as 0.
         */
        private int quantity;

        public float getCost() {
            return cost;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Unlike the other nested types, this class is not static, so every instance is bound to an
     * enclosing GoodList and can only be created through one, for example goodList.new
     * StudyCoins(). Serializing it also serializes that enclosing GoodList.
     */
    public class StudyCoins implements Serializable {

        private float iapCost;
        private String name;
        private String no;
        private float cost;
        private float original;


        public float getIapCost() {
            return iapCost;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public float getCost() {
            return cost;
        }

        public float getOriginal() {
            return original;
        }


        public void setIapCost(float iapCost) {
            this.iapCost = iapCost;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setOriginal(float original) {
            this.original = original;
        }
    }

    public static class Memberships implements Serializable {

        /**
         * Defaults to false. The getter uses the is prefix, so bean tools see the property as
         * hasAttachGoodNotBuy.
         */
        private boolean hasAttachGoodNotBuy;

        public  boolean isHasAttachGoodNotBuy()
        {
            return this.hasAttachGoodNotBuy;
        }

        /**
         * Starts at 0 and is independent of FudaoLeadBean.GOODS_TYPE; nothing here sets it from
         * attchGood.
         */
        private int goodsType=0;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Holds a whole FudaoLeadBean, so a membership serializes together with its attached good;
         * it is null when none is set.
         */
        private FudaoLeadBean attchGood;
        private float cost;
        private float iapCost;
        private String name;
        private String no;
        private float original;
        private String promotion;
        /**
         * A list of String no values rather than objects; null until set.
         */
        private List<String> subGoodNo;

        public FudaoLeadBean getAttchGood() {
            return attchGood;
        }

        public float getCost() {
            return cost;
        }

        public float getIapCost() {
            return iapCost;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public float getOriginal() {
            return original;
        }

        public String getPromotion() {
            return promotion;
        }

        public List<String> getSubGoodNo() {
            return subGoodNo;
        }

        public void setAttchGood(FudaoLeadBean attchGood) {
            this.attchGood = attchGood;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setIapCost(float iapCost) {
            this.iapCost = iapCost;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setOriginal(float original) {
            this.original = original;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public void setSubGoodNo(List<String> subGoodNo) {
            this.subGoodNo = subGoodNo;
        }

        public void setHasAttachGoodNotBuy(boolean hasAttachGoodNotBuy) {
            this.hasAttachGoodNotBuy = hasAttachGoodNotBuy;
        }
    }
}
