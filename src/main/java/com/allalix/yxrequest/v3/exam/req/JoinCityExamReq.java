/*
 * Carries a paper id, a name and a type code as a serializable request body; all three are set by
 * the constructor and can still be changed through the setters.
 */
package com.allalix.yxrequest.v3.exam.req;

import java.io.Serializable;

public class JoinCityExamReq implements Serializable {

    private String name;
    private long paperId;
    private int type;

    /**
     * The argument order is paperId, name, type. Since this constructor is declared, Java adds no
     * no-argument constructor, so every instance starts with all three values given.
     */
    public JoinCityExamReq(long paperId, String name, int type) {
        this.paperId = paperId;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public long getPaperId() {
        return paperId;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
