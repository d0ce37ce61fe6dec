/*
 * Wraps a list of PointGoodsBean elements for serialization. Each element holds the same fields as
 * PointMail, but its setIapCost takes a float, so fractional values survive there.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.List;

public class PointMails implements Serializable {

    /**
     * Null until setPointGoods runs. The getter returns the stored list itself, not a copy.
     */
    private List<PointGoodsBean> pointGoods;

    public List<PointGoodsBean> getPointGoods() {
        return pointGoods;
    }

    public void setPointGoods(List<PointGoodsBean> pointGoods) {
        this.pointGoods = pointGoods;
    }


    /**
     * Static nested, so elements can be built and serialized on their own without a PointMails
     * instance.
     */
    public static class PointGoodsBean implements Serializable{

        /**
         * cost, iapCost and original are independent floats. Nothing here keeps any relation
         * between them, and each reads 0 when unset.
         */
        private float cost;
        private int goodCode;

        private float iapCost;
        private String name;
        private String no;
        private float original;

        public float getCost() {
            return cost;
        }

        public int getGoodCode() {
            return goodCode;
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

        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setGoodCode(int goodCode) {
            this.goodCode = goodCode;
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
    }
}
