/*
 * Enumerates the purchasable goods, each with a numeric code and a Chinese display name, and maps
 * a code back to its name.
 */
package com.allalix.hfs.membercenter.enums;

public enum Good {
    /**
     * Declaration order differs from the codes (16 sits second, 21 comes before 20), so ordinal()
     * cannot be used in place of getValue().
     */
    MEMBERSHIP(1, "会员"),
    SY_MEMBERSHIP(16, "生涯会员"),
    STUDYCOIN(2, "学币"),
    PRACTICE(3, "学习包"),
    LIVE_COURSE(4, "直播支付"),
    LIVE_COURSE_MEMBERSHIP(5, "爱云课畅听卡"),
    LIVE_COURSE_DEBIT_CARD(6, "直播课储值卡"),
    THIRD_EXAM_GOOD(7, "三方考试商品"),
    FD_PACKAGE(8, "辅导课时包"),
    CUOTIBEN_MEMBER(9, "失分回顾会员"),
    POINT_MALL_GOOD(10, "学情报告"),
    FEED_COLUMN(11, "feed栏目"),
    COMBINATION_LIVE_COURSE(12, "联报特惠课"),
    FD_DIVERSION_GOOD(14, "好分数一对一提升课"),
    COMBINATION_GOOD(15, "会员一年+好分数一对一提升课"),
    LIAN_KAO_CTB(21, "联考错题本"),
    HOMEWORKS_GOOD(20, "暑假作业"),
    ;

    private int value;
    private String description;

    Good(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant for a matching code, so the lookup does not depend on declaration
     * order. For example, 16 gives "生涯会员", while an unlisted code such as 13 falls through to
     * "其它".
     */
    public static String getDescription(int value) {
        for (Good good: values()) {
            if (value == good.getValue()) {
                return good.getDescription();
            }
        }
        return "其它";
    }
}
