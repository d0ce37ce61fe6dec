/*
 * One page of in-box mail from MailService.getInBox: a list of BoxInfo entries plus a separate
 * totalCount.
 */
package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;
import java.util.List;

public class InBoxList implements Serializable{
    /**
     * Package-private, so classes in this package can reach the list without the accessors.
     */
    List<BoxInfo> inBox;
    int totalCount;

    public List<BoxInfo> getInBox() {
        return inBox;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setInBox(List<BoxInfo> inBox) {
        this.inBox = inBox;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
