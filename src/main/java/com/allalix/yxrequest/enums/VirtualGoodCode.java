/*
 * Maps numeric virtual-goods codes to enum constants with Chinese labels, matched through
 * @SerializedName strings or converted from an int by getEnum. The codes fall in blocks: 1001,
 * 2001–2014, 3001–3002 and 4001. Unlike ExamType and PrizeType, an unknown code here gives null
 * rather than a fallback constant.
 */
package com.allalix.yxrequest.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 虚拟商品代码
 */
public enum VirtualGoodCode implements Serializable {

    @SerializedName(value = "1001")EXPERIENCE_MEMBER(1001,"会员体验券"),
    @SerializedName(value = "2001")FUNCTION_EXAM_ANALYSIS(2001,"成绩分析报告"),
    @SerializedName(value = "2002")FUNCTION_EXAM_GOSSIP(2002,"成绩八卦报告"),
    /**
     * Code 2013 is declared between 2002 and 2003, so values() order and ordinal() do not follow
     * the numeric codes.
     */
    @SerializedName(value = "2013")FUNCTION_EXAM_LIANKAO(2013,"成绩联考报告"),
    @SerializedName(value = "2003")FUNCTION_EXAM_PK(2003,"成绩PK"),
    @SerializedName(value = "2004")FUNCTION_XUEBA_ANSWER(2004,"学霸答案"),
    @SerializedName(value = "2005")FUNCTION_CROSS(2005,"班级穿越"),
    @SerializedName(value = "2006")FUNCTION_SIMULATION(2006,"模拟成绩"),
    @SerializedName(value = "2007")FUNCTION_SPECIFIC_PRACTICE(2007,"智能练习"),
    @SerializedName(value = "2008")FUNCTION_KNOWLEDGE_PRACTICE(2008,"知识点练习"),
    @SerializedName(value = "2009")FUNCTION_SYNC_PRACTICE(2009,"同步练习"),
    @SerializedName(value = "2010")FUNCTION_CUOTIBEN_UNLOCK(2010,"失分回顾解锁"),
    @SerializedName(value = "2011")FUNCTION_KNOWLEDGE_LIB_ANSWER(2011,"知识库试题答案"),
    @SerializedName(value = "2012")FUNCTION_KNOWLEDGE_LIB_DOWNLOAD(2012,"知识库下载"),
    @SerializedName(value = "2014")FUNCTION_PAPER_STATISTICS_ANALYSIS(2014,"试题统计分析"),
    @SerializedName(value = "3001")PROMOTION_MEMBER_COUPON(3001,"会员红包折扣"),
    @SerializedName(value = "3002")PROMOTION_LIVE_COURSE(3002,"直播课折扣红包"),
    @SerializedName(value = "4001")POINT(4001,"积分");

    /**
     * This is the display label read by getName(), not Enum.name(), which still returns the
     * constant identifier.
     */
    private String name;
    private int code;
    VirtualGoodCode(int code, String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns null for any code that is not listed, such as 2015, so callers must check the result
     * before they dereference it.
     */
    public static VirtualGoodCode getEnum(int v){
        for(VirtualGoodCode item: values()){
            if(v == item.getCode())
                return item;
        }
        return null;
    }
    public int getCode() {
        return code;
    }

    public String getName(){
        return name;
    }

}
