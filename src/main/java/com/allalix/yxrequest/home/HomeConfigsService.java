/*
 * Declares a single Retrofit GET that fetches the home page configuration as a Flowable of
 * YxHttpResult wrapping HomeConfigs.
 */
package com.allalix.yxrequest.home;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.Flowable;

import retrofit2.http.GET;

@BaseUrl(baseUrl = "https://mkop-serv.home-service.example")
public interface HomeConfigsService {

    String sectionAppPath = "/api/homepage/section-app";

    @GET(sectionAppPath)
    Flowable<YxHttpResult<HomeConfigs>> fetchHomeConfigs();
}
