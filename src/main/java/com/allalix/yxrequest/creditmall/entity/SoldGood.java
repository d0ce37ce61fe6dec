/*
 * Describes one item for sale in list form: an id, name, type, purchase limit, a modification
 * time, pictures and a list of SpecificationsBean variants. Each variant carries a key, a
 * goodCode, a bought count and three currencies with a regular and a promotional price each, coin
 * prices as float and point prices as int. All members are plain storage: setters keep whatever
 * they get and getters return it, so any choice between the regular and the promotional price is
 * left to callers.
 */
package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;
import java.util.List;

public class SoldGood implements Serializable{

    /**
     * id : 7200000000000000000
     * name : xxx
     * pictures : ["xxx.jpg","xx.jpg"]
     * type : 1
     * purchaseLimit : 2
     * specifications : [{"key":"xxx","studyCoinPriceFloat":131323.2,"studyPointPrice":12,"pointPrice":12,"studyCoinPromotionFloat":131323.2,"studyPointPromotion":12,"pointPromotion":12,"boughtQuantity":12},{"key":"xxx","studyCoinPriceFloat":131323.2,"studyPointPrice":12,"pointPrice":12,"studyCoinPromotionFloat":131323.2,"studyPointPromotion":12,"pointPromotion":12,"boughtQuantity":12},{"key":"xxx","studyCoinPriceFloat":131323.2,"studyPointPrice":12,"pointPrice":12,"studyCoinPromotionFloat":131323.2,"studyPointPromotion":12,"pointPromotion":12,"boughtQuantity":12}]
     */

    private String id;
    /**
     * Stays 0 until setLastModifyTime runs; nothing in this class fixes its unit.
     */
    private long lastModifyTime;
    private String name;
    private int type;
    /**
     * Stored as given; nothing here compares it with boughtQuantity or enforces it.
     */
    private int purchaseLimit;
    private List<String> pictures;
    private List<SpecificationsBean> specifications;
    /**
     * The id is held as text, so a value such as 7200000000000000000 from the sample is kept
     * exactly as written rather than turned into a number.
     */
    public String getId() {
        return id;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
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
     * Separate from SoldGoodDetail.SpecificationsBean, which has the same name but more fields, so
     * the two are not interchangeable.
     */
    public static class SpecificationsBean implements Serializable{
        /**
         * key : xxx
         * studyCoinPriceFloat : 131323.2
         * studyPointPrice : 12
         * pointPrice : 12
         * studyCoinPromotionFloat : 131323.2
         * studyPointPromotion : 12
         * pointPromotion : 12
         * boughtQuantity : 12
         */

        private String key;
        /**
         * A float keeps 24 bits of precision: 131323.2 from the sample lies between 131072 and
         * 262144, where floats are spaced 1/64 apart, so it is stored as 131323.203125.
         */
        private float studyCoinPriceFloat;
        private int studyPointPrice;
        private int pointPrice;
        private float studyCoinPromotionFloat;
        private int studyPointPromotion;
        private int pointPromotion;
        /**
         * Present here though absent from the sample above; it defaults to 0 when unset.
         */
        private int goodCode;
        /**
         * A long, so bought counts beyond the int range fit, while the price fields stay int.
         */
        private long boughtQuantity;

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

        public void setBoughtQuantity(long boughtQuantity) {
            this.boughtQuantity = boughtQuantity;
        }

        public void setGoodCode(int goodCode) {
            this.goodCode = goodCode;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPointPrice(int pointPrice) {
            this.pointPrice = pointPrice;
        }

        public void setPointPromotion(int pointPromotion) {
            this.pointPromotion = pointPromotion;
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
    }
}
