/*
 * Maps numeric exam-type codes 0 to 11 to enum constants that each carry a Chinese display label.
 * A mapper that honours @SerializedName matches them as the strings "0" to "11", and getEnum
 * converts a plain int.
 */
package com.allalix.yxrequest.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 成绩类型
 */
public enum  ExamType implements Serializable {
    @SerializedName(value = "0")OTHER(0,"其他考试"),
    @SerializedName(value = "1")QIZHONG(1,"期中考试"),
    @SerializedName(value = "2")QIMO(2,"期末考试"),
    @SerializedName(value = "3")YUEKAO(3,"月考"),
    @SerializedName(value = "4")JINGSAI(4,"竞赛"),
    @SerializedName(value = "5")PUTONGKAOSHI(5,"普通考试"),
    @SerializedName(value = "6")LIANKAO(6,"联考"),
    @SerializedName(value = "7")DANYUANCESHI(7,"单元测试"),
    @SerializedName(value = "8")MOKUAIJIANCE(8,"模块检测"),
    @SerializedName(value = "9")ZHUANXIANGFUXI(9,"专项复习"),
    @SerializedName(value = "10")RUXUEKAO(10,"入学考"),
    @SerializedName(value = "11")WENJUQAN(11,"问卷");

    private int value;
    private String name;

    ExamType(int value, String name) {
        this.name = name;
        this.value = value;
    }
    /**
     * Scans values() in order and compares each code; a code with no match, such as 12 or -1,
     * returns OTHER rather than null.
     */
    public static ExamType getEnum(int v){
        for(ExamType item: values()){
            if(v == item.getValue())
                return item;
        }
        return OTHER;
    }
    public int getValue() {
        return value;
    }

    public String getName(){
        return name;
    }

}
