/*
 * Out-box counterpart of InBoxList, filled by MailService.getOutBox, with the same BoxInfo element
 * type and a totalCount.
 */
package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;
import java.util.List;

public class OutBoxList implements Serializable {

    /**
     * Package-private like the fields of InBoxList, so code in this package can reach it directly.
     */
    List<BoxInfo> outBox;
    int totalCount;

    public List<BoxInfo> getOutBox() {
        return outBox;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setOutBox(List<BoxInfo> outBox) {
        this.outBox = outBox;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
