/*
 * Maps numeric prize-type codes to enum constants through the @SerializedName strings, with OTHER
 * (9999) as the catch-all.
 */
package com.allalix.yxrequest.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文 件 名:   PrizeType.java
 * 描     述: 奖励类型
 */
public enum  PrizeType implements Serializable {
    @SerializedName(value = "1")TasteUpgrade(1),
    @SerializedName(value = "2")Coupon(2),
    @SerializedName(value = "3")CommonHtml(3),
    @SerializedName(value = "4")RawHtml(4),
    @SerializedName(value = "5")Native(5),
    @SerializedName(value = "9999")OTHER(9999);//未定义

    private int value;

    PrizeType(int value) {
        this.value = value;
    }

    /**
     * An unknown code such as 6 falls back to OTHER, so this lookup never returns null.
     */
    public static PrizeType getEnum(int v){
        for(PrizeType item: values()){
            if(v == item.getValue())
                return item;
        }
        return OTHER;
    }

    public int getValue() {
        return value;
    }

}
