/*
 * Grade-rank levels exchanged as JSON. Gson reads and writes each constant by the digit string in
 * its SerializedName, and getCode returns the same number as an int.
 */
package com.allalix.yxrequest.v3.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum GradeRankClass implements Serializable{

    @SerializedName("1")
    EXCELLENT(1),
    @SerializedName("2")
    GOOD(2),
    @SerializedName("3")
    MEDIUM(3),
    @SerializedName("4")
    NOT_GOOD(4),
    @SerializedName("5")
    BAD(5),
    @SerializedName("0")
    SHIELD(0);

    int code;

    GradeRankClass(int code){
        this.code = code;
    }

    public int getCode(){
        return this.code;
    }
}
