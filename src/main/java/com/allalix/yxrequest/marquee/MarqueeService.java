/*
 * Declares one Retrofit GET call on the member-purchase marquee path, returning a Flowable that
 * emits a result wrapper around a list of MarqueeInfo; the host comes from the BaseUrl annotation.
 */
package com.allalix.yxrequest.marquee;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.marquee.entity.MarqueeInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

@BaseUrl(baseUrl = "https://gray.example")
public interface MarqueeService {

    String memberPurchasePath = "/v2/marquee/member-purchase";

    /**
     * 获取会员购买跑马灯
     *
     * @return 会员购买跑马灯
     */
    @GET(memberPurchasePath)
    Flowable<YxHttpResult<List<MarqueeInfo>>> getMemberPurchaseMarquee();
}
