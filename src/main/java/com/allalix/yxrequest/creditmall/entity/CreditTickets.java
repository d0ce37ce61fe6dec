/*
 * Describes one ticket-style item as a bean: name, key, owned count, costs, pictures, and two
 * nested config objects for a banner and a pop-up, each holding an int mode and a String target.
 * Fields change only through setters. Every getter returns the stored value directly, except the
 * two picture getters, which turn null into an empty string so callers can use them without a null
 * check. Both nested classes are Serializable, so a CreditTickets holding them can itself be
 * written by Java serialization.
 */
package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;
import java.util.List;

public class CreditTickets implements Serializable{

    /**
     * specificationKey : xpx-x-x-x
     * name : xxx
     * owningCount : 12
     * soldGood : 随机抽座位卡
     * pictures : ["xxx.jpg","xxx.jpg"]
     * pointCost : 10
     * studyCoinCostFloat : 12
     * popUpPic : xxx
     * bannerPic : xxx
     * bannerConfig : {"mode":1,"target":"xxxx"}
     * popUpConfig : {"mode":1,"target":"xxxx"}
     */

    private String specificationKey;
    private String name;
    private int owningCount;
    private String soldGood;
    private List<String> pictures;
    private int pointCost;
    /**
     * Kept as float: a value like 12 is exact, but a float carries only about seven significant
     * digits, so large fractional costs are rounded to the nearest representable value.
     */
    private float studyCoinCostFloat;
    private String popUpPic;
    private String bannerPic;
    /**
     * Null until set, and getBannerConfig returns that null as is, unlike getBannerPic.
     */
    private BannerConfig bannerConfig;
    private PopUpConfig popUpConfig;



    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public String getBannerPic() {
        // An unset or null banner picture reads back as "", so a caller cannot tell a null from an
        // explicitly set empty string.
        return bannerPic==null?"":bannerPic;
    }

    public String getName() {
        return name;
    }

    public int getOwningCount() {
        return owningCount;
    }

    public List<String> getPictures() {
        // Returns the stored list itself, so edits made through it change this object.
        return pictures;
    }

    public int getPointCost() {
        return pointCost;
    }

    public PopUpConfig getPopUpConfig() {
        return popUpConfig;
    }

    public String getPopUpPic() {
        // Same null-to-empty rule as getBannerPic.
        return popUpPic==null?"":popUpPic;
    }

    public String getSoldGood() {
        return soldGood;
    }

    public String getSpecificationKey() {
        return specificationKey;
    }

    public float getStudyCoinCostFloat() {
        return studyCoinCostFloat;
    }

    public void setBannerConfig(BannerConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwningCount(int owningCount) {
        this.owningCount = owningCount;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPointCost(int pointCost) {
        this.pointCost = pointCost;
    }

    public void setPopUpConfig(PopUpConfig popUpConfig) {
        this.popUpConfig = popUpConfig;
    }

    public void setPopUpPic(String popUpPic) {
        this.popUpPic = popUpPic;
    }

    public void setSoldGood(String soldGood) {
        this.soldGood = soldGood;
    }

    public void setSpecificationKey(String specificationKey) {
        this.specificationKey = specificationKey;
    }

    public void setStudyCoinCostFloat(float studyCoinCostFloat) {
        this.studyCoinCostFloat = studyCoinCostFloat;
    }

    /**
     * mode : 1
     * target : xxxx
     */

    public static class BannerConfig implements Serializable{
        private int mode;
        private String target;


        public int getMode() {
            return mode;
        }

        public String getTarget() {
            return target;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * mode : 1
     * target : xxxx
     */

    public static class PopUpConfig implements Serializable{
        private int mode;
        private String target;



        public int getMode() {
            return mode;
        }

        public String getTarget() {
            return target;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
