package com.allalix.yxrequest.userRegister.nativeUsers;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.userRegister.request.CancelAccountReq;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Function: 本地用户相关服务
 */
@BaseUrl(baseUrl = "https://api.backend.example/")
public interface NativeUsersService {

    /**
     * Retrofit needs a compile-time constant here, which is why the path is an interface field.
     * The leading slash makes it resolve from the host root and ignore any path in the base URL.
     */
    String abolishPath = "/xdbx/user/abolish";

    /**
     * 注销账号
     */
    @POST(abolishPath)
    Flowable<YxHttpResult> cancelAccount(@Body CancelAccountReq req);
}
