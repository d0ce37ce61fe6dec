/*
 * Lists five question difficulty levels, each with an int code and a Chinese label. Gson's
 * SerializedName maps each constant to its code as a string.
 */
package com.allalix.yxrequest.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum QuestionLevel implements Serializable {

    /**
     * Codes do not follow difficulty order (1 is hardest, 5 sits between 1 and 2), so compare
     * levels by constant, not by value.
     */
    @SerializedName("1")
    DIFFICULT(1, "困难"),
    @SerializedName("2")
    MIDDLE(2, "中等"),
    @SerializedName("3")
    EASY(3, "容易"),
    @SerializedName("4")
    RELATIVELYEASY(4, "较易"),
    @SerializedName("5")
    RELATIVELYDIFFICULT(5, "较难");

    private String name;
    private int value;

    private QuestionLevel(int value, String name) {

        this.name = name;
        this.value = value;
    }

    /**
     * Scans values() in order; an unknown code such as 0 or 6 returns EASY, the same result as
     * code 3.
     */
    public static QuestionLevel getEnum(int value) {

        for (QuestionLevel enumObject : values()) {

            if (value == enumObject.getValue()) {

                return enumObject;
            }
        }
        return EASY;
    }

    public String getName() {

        return name;
    }

    public int getValue() {

        return value;
    }

}
