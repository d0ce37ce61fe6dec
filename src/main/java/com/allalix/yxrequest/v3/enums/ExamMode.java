/*
 * Enum of exam modes, each carrying an int code; getMode turns a code back into a constant.
 */
package com.allalix.yxrequest.v3.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ExamMode implements Serializable {
    @SerializedName("0")
    OHTER(0),
    @SerializedName("1")
    NORMAL(1),
    @SerializedName("2")
    WEN_LI(2), /*文理*/
    @SerializedName("3")
    THREE_ONE_TWO(3), /*312*/
    @SerializedName("4")
    THREE_THREE(4); /*33模式*/
    int code;

    private ExamMode(int code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); a code with no match, such as 7, yields NORMAL, not OHTER.
     */
    public static ExamMode getMode(int code) {
        ExamMode mode = NORMAL;
        for (ExamMode iMode : ExamMode.values()) {
            if (iMode.getCode() == code) {
                mode = iMode;
                break;
            }
        }
        return mode;
    }

    public int getCode() {
        return code;
    }


}
