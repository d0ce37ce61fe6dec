/*
 * Describes one item's full detail: name, description, type, purchase limit, pictures, remaining
 * chances and a list of its own SpecificationsBean variants. Compared with SoldGood it drops the
 * id and the modification time. Each variant adds an int studyCoinPrice, a String tag and a float
 * leftQuantity beside the float coin prices, int point prices, goodCode and long bought count.
 * Like the other entities it only stores values: no getter computes, validates or defaults
 * anything, so unset references read as null and numbers as 0.
 */
package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;
import java.util.List;

public class SoldGoodDetail implements Serializable{


    /**
     * name : xxx
     * pictures : ["xxx.jpg","xx.jpg"]
     * description : xxx
     * purchaseLimit : 12
     * specifications : [{"key":"xxx","goodCode":12,"studyCoinPriceFloat":131323.2,"studyPointPrice":12,"pointPrice":12,"studyCoinPromotionFloat":131323.2,"studyPointPromotion":12,"pointPromotion":12,"boughtQuantity":12,"tag":11,"leftQuantity":12},{"key":"xxx","goodCode":12,"studyCoinPriceFloat":131323.2,"studyPointPrice":12,"pointPrice":12,"studyCoinPromotionFloat":131323.2,"studyPointPromotion":12,"pointPromotion":12,"boughtQuantity":12,"tag":11,"leftQuantity":12},{"key":"xxx","goodCode":12,"studyCoinPriceFloat":131323.2,"studyPointPrice":12,"pointPrice":12,"studyCoinPromotionFloat":131323.2,"studyPointPromotion":12,"pointPromotion":12,"boughtQuantity":12,"tag":11,"leftQuantity":12}]
     */

    private String name;
    /**
     * Null until setDescription runs; getDescription does not substitute an empty string the way
     * the CreditTickets picture getters do.
     */
    private String description;
    /**
     * Absent from the sample above; it defaults to 0.
     */
    private int type;
    private int purchaseLimit;
    private List<String> pictures;
    /**
     * Null until set, and the list passed in is kept and handed back by reference, so changes made
     * through getSpecifications show in this object.
     */
    private List<SpecificationsBean> specifications;
    /**
     * 剩余抽奖次数
     */
    private int leftChance;
    public String getDescription() {
        return description;
    }
    /**
     * 剩余抽奖次数
     */
    public int getLeftChance() {
        return leftChance;
    }

    public String getName() {
        return name;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLeftChance(int leftChance) {
        this.leftChance = leftChance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Named like SoldGood.SpecificationsBean but a distinct type, so code copying between them
     * must map fields one by one, including the three extra ones.
     */
    public static class SpecificationsBean  implements Serializable{
        /**
         * key : xxx
         * goodCode : 12
         * studyCoinPriceFloat : 131323.2
         * studyPointPrice : 12
         * pointPrice : 12
         * studyCoinPromotionFloat : 131323.2
         * studyPointPromotion : 12
         * pointPromotion : 12
         * boughtQuantity : 12
         * tag : 11
         * leftQuantity : 12
         */

        private String key;
        private int goodCode;
        private float studyCoinPriceFloat;
        private int studyPointPrice;
        private int pointPrice;
        private float studyCoinPromotionFloat;
        private int studyPointPromotion;
        private int pointPromotion;
        private long boughtQuantity;
        /**
         * Held as an int next to studyCoinPriceFloat; the two are set separately and neither is
         * derived from the other.
         */
        private int studyCoinPrice;
        /**
         * Typed as String, though the sample above shows a number; getTag returns whatever string
         * was set.
         */
        private String tag;
        /**
         * Stored as float, unlike the long boughtQuantity: whole counts up to 16777216 are exact
         * in a float, and beyond that some integers cannot be represented.
         */
        private float leftQuantity;
        /**
         * Returns the raw float, so a caller wanting a whole count must convert it; for example,
         * (int) 12.0f gives 12.
         */
        public float getLeftQuantity() {
            return leftQuantity;
        }

        public long getBoughtQuantity() {
            return boughtQuantity;
        }

        public int getGoodCode() {
            return goodCode;
        }

        public String getKey() {
            return key;
        }

        public int getPointPrice() {
            return pointPrice;
        }

        public int getPointPromotion() {
            return pointPromotion;
        }

        public int getStudyCoinPrice() {
            return studyCoinPrice;
        }

        /**
         * 131323.2 from the sample is stored as 131323.203125, since floats between 131072 and
         * 262144 are spaced 1/64 apart.
         */
        public float getStudyCoinPriceFloat() {
            return studyCoinPriceFloat;
        }

        public float getStudyCoinPromotionFloat() {
            return studyCoinPromotionFloat;
        }

        public int getStudyPointPrice() {
            return studyPointPrice;
        }

        public int getStudyPointPromotion() {
            return studyPointPromotion;
        }

        public String getTag() {
            return tag;
        }

        public void setBoughtQuantity(long boughtQuantity) {
            this.boughtQuantity = boughtQuantity;
        }

        public void setGoodCode(int goodCode) {
            this.goodCode = goodCode;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLeftQuantity(float leftQuantity) {
            this.leftQuantity = leftQuantity;
        }

        public void setPointPrice(int pointPrice) {
            this.pointPrice = pointPrice;
        }

        public void setPointPromotion(int pointPromotion) {
            this.pointPromotion = pointPromotion;
        }

        public void setStudyCoinPrice(int studyCoinPrice) {
            this.studyCoinPrice = studyCoinPrice;
        }

        public void setStudyCoinPriceFloat(float studyCoinPriceFloat) {
            this.studyCoinPriceFloat = studyCoinPriceFloat;
        }

        public void setStudyCoinPromotionFloat(float studyCoinPromotionFloat) {
            this.studyCoinPromotionFloat = studyCoinPromotionFloat;
        }

        public void setStudyPointPrice(int studyPointPrice) {
            this.studyPointPrice = studyPointPrice;
        }

        public void setStudyPointPromotion(int studyPointPromotion) {
            this.studyPointPromotion = studyPointPromotion;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }


}
