/*
 * Wraps a list of ReportGood entries, each with a name, a String no, a float price, an int
 * promotionPrice and an int purchaseStatus, all set and read without checks.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportGoodList implements Serializable {

    /**
     * Starts as an empty ArrayList, so a fresh object returns an empty list, but setGoodList(null)
     * makes the getter return null.
     */
    private List<ReportGood> goodList = new ArrayList<>();

    public List<ReportGood> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<ReportGood> goodList) {
        this.goodList = goodList;
    }

    public static class ReportGood implements Serializable {

        private String name;
        private String no;
        private float price;
        /**
         * An int, unlike the float price, so a fractional promotion value cannot be stored;
         * purchaseStatus likewise reads 0 when unset.
         */
        private int promotionPrice;
        private int purchaseStatus;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public float getPrice() {
            return price;
        }

        public int getPromotionPrice() {
            return promotionPrice;
        }

        public int getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setPromotionPrice(int promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setPurchaseStatus(int purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }
    }
}
