package com.allalix.yxrequest.userCenter;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;
import com.allalix.yxrequest.userCenter.entity.UserTag;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * All paths below are resolved against this base URL.
 */
@BaseUrl(baseUrl = "https://api.service.example/")
public interface UserCenterService {

    String userTagPath = "/v2/user-center/user-tag";
    String paymentInfoPath = "/v2/user-center/payment-info";

    @GET(paymentInfoPath)
    Flowable<YxHttpResult<RePaymentInfo>> getPaymentInfo();

    @GET(userTagPath)
    Flowable<YxHttpResult<UserTag>> getUserTag();

    /**
     * Uses the same path and return type as getPaymentInfo, so both calls hit the same endpoint.
     */
    @GET(paymentInfoPath)
    Flowable<YxHttpResult<RePaymentInfo>> fetchPaymentInfo();
}
