/*
 * Holds a list of lesson packages as a plain serializable data holder. The outer object only wraps
 * the list, and each nested package carries its names, picture strings, a lesson count and two
 * prices through matching getters and setters. Nothing is computed or checked: values go in
 * through setters or field-based reflection and come back unchanged.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;
import java.util.List;

public class FudaoGoodList implements Serializable {
    /**
     * Package-private and left null until set, so callers reading the list must handle null as
     * well as empty.
     */
    List<FudaoLessonPackage> fudaoLessonPackages;

    public List<FudaoLessonPackage> getFudaoLessonPackages() {
        return fudaoLessonPackages;
    }

    public void setFudaoLessonPackages(List<FudaoLessonPackage> fudaoLessonPackages) {
        this.fudaoLessonPackages = fudaoLessonPackages;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing FudaoGoodList.
     */
    public static class FudaoLessonPackage implements Serializable {

        private String largePicture;
        private int lessonCount;
        private String name;
        private String no;
        /**
         * Both prices are float, so a value such as 19.9 is kept as the nearest binary float
         * rather than exactly; nothing here compares or rounds the two.
         */
        private float price;
        private float promotionPrice;
        private String selectedPicture;
        private String smallPicture;

        public String getLargePicture() {
            return largePicture;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public float getPrice() {
            return price;
        }

        public float getPromotionPrice() {
            return promotionPrice;
        }

        public String getSelectedPicture() {
            return selectedPicture;
        }

        public String getSmallPicture() {
            return smallPicture;
        }

        public void setLargePicture(String largePicture) {
            this.largePicture = largePicture;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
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

        public void setPromotionPrice(float promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setSelectedPicture(String selectedPicture) {
            this.selectedPicture = selectedPicture;
        }

        public void setSmallPicture(String smallPicture) {
            this.smallPicture = smallPicture;
        }
    }
}
