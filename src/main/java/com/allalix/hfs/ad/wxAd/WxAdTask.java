/*
 * Thin wrapper over the user-center Retrofit service for the two ad requests. Each instance
 * creates its own service proxy when it is constructed.
 */
package com.allalix.hfs.ad.wxAd;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.WxAdsInfo;
import com.allalix.yxrequest.userCenter.request.WxAdsReq;

import io.reactivex.Flowable;

public class WxAdTask {
    private UserCenterService service = ServiceCreator.create(UserCenterService.class);

    /**
     * 获取广告
     */
    public Flowable<YxHttpResult<WxAdsInfo>> getWxAdsInfo(){
        return service.getWxAdsInfo();

    }

    /**
     * Returns a raw YxHttpResult with no type argument, so callers get untyped data.
     */
    public Flowable<YxHttpResult> getWxAds(WxAdsReq wxAdsReq) {
        return service.requestWxAds(wxAdsReq);
    }


}
