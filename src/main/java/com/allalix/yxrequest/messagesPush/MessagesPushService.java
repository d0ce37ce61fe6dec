/*
 * Declares one Retrofit POST request. It sends a TempLateInfo as the request body and emits the
 * server's YxHttpResult through a Flowable.
 */
package com.allalix.yxrequest.messagesPush;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.messagesPush.entity.TempLateInfo;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 信息推送
 */

@BaseUrl(baseUrl = "https://message-push.example")
public interface MessagesPushService {
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root. Appending gives
     * "/v1/messages/public-account-link".
     */
    String messagesPath = "/v1/messages";

    /**
     * 公众号链接
     */
    String publicAccountLinkPath = messagesPath + "/public-account-link";

    /**
     * 发送公众号链接
     */
    @POST(publicAccountLinkPath)
    Flowable<YxHttpResult> sendPublicAccountLink(@Body TempLateInfo tempLateInfo);

}
