/*
 * Pairs two long counts, joinNum and stuNum, with pass-through accessors; nothing relates them, so
 * joinNum may exceed stuNum and either may be negative.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;

public class ExamJoinNum implements Serializable {

    private long joinNum;
    private long stuNum;

    public long getJoinNum() {
        return joinNum;
    }

    public long getStuNum() {
        return stuNum;
    }

    public void setJoinNum(long joinNum) {
        this.joinNum = joinNum;
    }

    public void setStuNum(long stuNum) {
        this.stuNum = stuNum;
    }
}
