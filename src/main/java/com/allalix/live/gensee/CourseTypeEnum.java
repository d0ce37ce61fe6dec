/*
 * Maps numeric course type codes to icon drawable resource ids. Each constant pairs one code with
 * one icon. getDrawableId scans the constants for a code and falls back to the icon_math_tb
 * drawable.
 */
package com.allalix.live.gensee;

import java.io.Serializable;

/**
 *描述: 课程类型
 */
public enum  CourseTypeEnum implements Serializable {

    ICON_ZT_COURSE(6,R.drawable.icon_zt_course),
    ICON_GK_ZQ(29,R.drawable.icon_zk_zq),
    ICON_ZK_ZQ(32,R.drawable.icon_zk_zq),
    ICON_SELF_PRACTICE(31,R.drawable.icon_self_practice),
    ICON_RESET_PRACTICE(28,R.drawable.icon_reset_practice),
    ICON_MATH_TB(1,R.drawable.icon_math_tb);

    private int type;
    private int drawableId;

    CourseTypeEnum(int type,int drawableId){
        this.type = type;
        this.drawableId = drawableId;
    }

    /**
     * Scans values() in declaration order and returns the drawable of the first constant whose
     * type equals the argument. An unknown code, such as 99, gets the same icon_math_tb drawable
     * that code 1 starts with.
     */
    public static int getDrawableId(int type){
        int drawableId = R.drawable.icon_math_tb;
        CourseTypeEnum[] values = CourseTypeEnum.values();
        for(int i=0;i<values.length;i++){
            if(values[i].getType() == type){
                drawableId = values[i].drawableId;
                break;
            }
        }
        return drawableId;
    }

    public int getType() {
        return type;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
