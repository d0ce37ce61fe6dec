/*
 * Extends WrongDetail with an int isWrong and a style string. setIsWrong returns this so it can
 * start a chain, while setStyle returns void.
 */
package com.allalix.yxrequest.exam.entity;

import com.allalix.yxrequest.wrongItems.entity.WrongDetail;

import java.io.Serializable;

public class QuestionDetail extends WrongDetail implements Serializable {

    private int isWrong;
    private String style;

    public int getIsWrong() {
        return isWrong;
    }

    public String getStyle() {
        return style;
    }

    public QuestionDetail setIsWrong(int isWrong) {
        this.isWrong = isWrong;
        return this;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
