/*
 * Carries the body decoded from the POST on the sign-in route: a points count plus a nested
 * SignInBoxReward describing the goods in the box. The field names mirror the sample keys in the
 * comments, so renaming a field changes which key it binds to if the converter maps by field name.
 */
package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

public class CreditSignInReward implements Serializable {

    /**
     * bonusBox : {"goodsCode":0,"goodsName":"string","goodsPicture":"string","goodsQuantity":0,"id":"string"}
     * pointsNumber : 0
     */

    private SignInBoxReward bonusBox;
    /**
     * Spelled pointsNumber here, while CreditSignInDayReward uses pointNumber; the two spellings
     * are separate keys.
     */
    private int pointsNumber;

    public SignInBoxReward getBonusBox() {
        return bonusBox;
    }

    public int getPointsNumber() {
        return pointsNumber;
    }

    public void setBonusBox(SignInBoxReward bonusBox) {
        this.bonusBox = bonusBox;
    }

    public void setPointsNumber(int pointsNumber) {
        this.pointsNumber = pointsNumber;
    }

    /**
     * Static nested, so it can be built and serialized without an outer CreditSignInReward
     * instance. It must implement Serializable, because Java serialization of the outer object
     * fails with NotSerializableException on a non-null field whose type is not serializable.
     */
    public static class SignInBoxReward implements Serializable{
        /**
         * goodsCode : 0
         * goodsName : string
         * goodsPicture : string
         * goodsQuantity : 0
         * id : string
         */

        private int goodsCode;
        private String goodsName;
        private String goodsPicture;
        private int goodsQuantity;
        private String id;

        public int getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicture() {
            return goodsPicture;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getId() {
            return id;
        }

        public void setGoodsCode(int goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPicture(String goodsPicture) {
            this.goodsPicture = goodsPicture;
        }

        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
