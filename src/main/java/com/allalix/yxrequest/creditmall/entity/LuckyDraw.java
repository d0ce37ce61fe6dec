/*
 * Wraps one draw description: the outer object has a single luckyDraw field, whose LuckyDrawBean
 * holds a bonus key, an int price, text fields, an id and a list of BonusBean prizes. Each prize
 * carries a name, a picture, a key and a picture list. The layout mirrors the nested sample
 * objects in the comments, one class per nesting level. Every accessor only reads or replaces a
 * field and nothing checks or derives values, so unset references stay null and price stays 0.
 */
package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;
import java.util.List;

public class LuckyDraw implements Serializable{

    /**
     * luckyDraw : {"bonusKey":"xxx-x-x","price":12,"bonus":[{"bonusPictures":["xxx.jpg","xx.jpg"],"name":"xxx","picture":"xxx","bonusKey":"xxx-x-x"},{"bonusPictures":["xxx.jpg","xx.jpg"],"name":"xxx","picture":"xxx","bonusKey":"xxx-x-x"},{"bonusPictures":["xxx.jpg","xx.jpg"],"name":"xxx","picture":"xxx","bonusKey":"xxx-x-x"}],"description":"xxxx","announcement":"获奖用户排名"}
     */

    private LuckyDrawBean luckyDraw;

    /**
     * Null until setLuckyDraw runs, so callers reading draw data must check it before going
     * deeper.
     */
    public LuckyDrawBean getLuckyDraw() {
        return luckyDraw;
    }

    public void setLuckyDraw(LuckyDrawBean luckyDraw) {
        this.luckyDraw = luckyDraw;
    }

    /**
     * Static nested and Serializable, so it needs no outer instance, and a LuckyDraw holding one
     * can be written by Java serialization.
     */
    public static class LuckyDrawBean implements Serializable{
        /**
         * bonusKey : xxx-x-x
         * price : 12
         * bonus : [{"bonusPictures":["xxx.jpg","xx.jpg"],"name":"xxx","picture":"xxx","bonusKey":"xxx-x-x"},{"bonusPictures":["xxx.jpg","xx.jpg"],"name":"xxx","picture":"xxx","bonusKey":"xxx-x-x"},{"bonusPictures":["xxx.jpg","xx.jpg"],"name":"xxx","picture":"xxx","bonusKey":"xxx-x-x"}]
         * description : xxxx
         * announcement : 获奖用户排名
         */

        private String bonusKey;
        private int price;
        private String description;
        private String announcement;
        /**
         * Absent from the sample above; it stays null unless something calls setId.
         */
        private String id;
        /**
         * Null until set, and an empty list means no prizes; the list is stored and returned by
         * reference.
         */
        private List<BonusBean> bonus;

        public String getAnnouncement() {
            return announcement;
        }

        public List<BonusBean> getBonus() {
            return bonus;
        }

        public String getBonusKey() {
            return bonusKey;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public void setBonus(List<BonusBean> bonus) {
            this.bonus = bonus;
        }

        public void setBonusKey(String bonusKey) {
            this.bonusKey = bonusKey;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Its name and bonusKey share field names with LuckyDrawResult, but nothing here links the
         * two classes.
         */
        public static class BonusBean implements Serializable {
            /**
             * bonusPictures : ["xxx.jpg","xx.jpg"]
             * name : xxx
             * picture : xxx
             * bonusKey : xxx-x-x
             */

            private String name;
            private String picture;
            private String bonusKey;
            private List<String> bonusPictures;

            public String getBonusKey() {
                return bonusKey;
            }

            public List<String> getBonusPictures() {
                return bonusPictures;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public void setBonusKey(String bonusKey) {
                this.bonusKey = bonusKey;
            }

            public void setBonusPictures(List<String> bonusPictures) {
                this.bonusPictures = bonusPictures;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
