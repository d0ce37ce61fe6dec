/*
 * Declares a Retrofit GET that fetches version info for an app id placed in the path, with the
 * map's entries sent as query parameters.
 */
package com.allalix.yxrequest.appvm;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.appvm.entity.VersionInfo;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * @Description 版本信息
 */
@BaseUrl(baseUrl = "https://appinfo.example")
public interface AppVmService {

    @GET("/version/{appId}")
    Flowable<YxHttpResult<VersionInfo>> getVersionInfo(@Path("appId") String id, @QueryMap() Map<String, Object> map);

}
