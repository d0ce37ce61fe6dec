/*
 * Holds the region that book-profile requests share; getRegion creates an empty RegionBean on its
 * first call and keeps it, so callers can fill the region in place.
 */
package com.allalix.yxrequest.tikuApi.request;

import java.io.Serializable;

/**
 * Function: 用于获取书本基本属性 BookProfileReq
 * <p>
 * Description:用于获取书本基本属性 BookProfileReq中省/直辖市
 * </p>
 */
public class BaseBookProfileReq implements Serializable {

    protected BookProfileReq.RegionBean region;

    public BookProfileReq.RegionBean getRegion() {
        if (region == null) {
            region = new BookProfileReq.RegionBean();
        }
        return region;
    }

    public void setRegion(BookProfileReq.RegionBean region) {
        this.region = region;
    }
}
