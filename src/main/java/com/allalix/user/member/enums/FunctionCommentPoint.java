/*
 * Enumerates six comment function points. Each pairs a numeric value with a display name, and
 * getPrivilegeName maps a value back to its name.
 */
package com.allalix.user.member.enums;

import java.io.Serializable;

public enum FunctionCommentPoint implements Serializable {
    ExamReport(1, "成绩报告"),
    CuoTiBen(2, "考试错题"),
    LiveCourse(3, "直播课"),
    Practice(4, "智能练习"),
    KB(5, "知识库"),
    ExamScores(6, "考试分数");

    private int value;
    private String name;

    FunctionCommentPoint(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }


    /**
     * Scans values() in order. A value that matches no constant, such as 0 or 7, returns the
     * ExamReport name.
     */
    public static String getPrivilegeName(int value) {
        for (FunctionCommentPoint privilegeType : FunctionCommentPoint.values()) {
            if (value == privilegeType.getValue()) {
                return privilegeType.getName();
            }
        }
        return "成绩报告";
    }
}
