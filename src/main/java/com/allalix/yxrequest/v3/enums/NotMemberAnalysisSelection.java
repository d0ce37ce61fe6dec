/*
 * Four analysis choices, each pairing a numeric code and a letter option with one question worded
 * for a student and one for a parent. Gson maps the digit strings 1 to 4 to these constants.
 */
package com.allalix.yxrequest.v3.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum NotMemberAnalysisSelection implements Serializable {
    @SerializedName("1")
    BEST_SUBJECT_EXCELLENT_LEVEL(1, "A", "我哪科学得最好？", "孩子哪科学得最好？"),

    @SerializedName("2")
    WROST_SUBJECT_BAD_LEVEL(2, "B", "我哪科问题最多？", "孩子哪科问题最多？"),
    @SerializedName("3")
    BEST_SIBJECT_SHINING_POINT(3, "C", "我的优势学科有多好？", "孩子的优势学科有多好？"),
    @SerializedName("4")
    WROST_SUBJECT_BAD_POINT(4, "D", "我的劣势学科有多弱？", "孩子的劣势学科有多弱？");

    private int code;
    private String option;
    /**
     * student holds the first-person wording and parent the wording about the child, so a caller
     * picks the audience through getStudent or getParent.
     */
    private String student;
    private String parent;

    NotMemberAnalysisSelection(int code, String option, String student, String parent){
        this.code = code;
        this.option = option;
        this.student = student;
        this.parent = parent;
    }

    public int getCode() {
        return code;
    }

    public String getOption() {
        return option;
    }

    public String getParent() {
        return parent;
    }

    public String getStudent() {
        return student;
    }
}
