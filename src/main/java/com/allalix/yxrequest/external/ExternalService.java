/*
 * Declares the Retrofit POST calls for external login. Each returns a Flowable of a YxHttpResult
 * that wraps an ExternalLoginEntity, and the host comes from the BaseUrl annotation. The three
 * default methods only forward to these calls, so callers use names like login, quick login or
 * registration login and never see the v1 or v2 paths.
 */
package com.allalix.yxrequest.external;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.external.entity.ExternalLoginEntity;
import com.allalix.yxrequest.external.entity.LoginEntity;
import com.allalix.yxrequest.external.entity.RegLoginEntity;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@BaseUrl(baseUrl = "https://open.auth-service.example/tpgw/auth/")
public interface ExternalService {

    @POST("v2/ext-login")
    Flowable<YxHttpResult<ExternalLoginEntity>> postExternalLoginV2(@Body LoginEntity entity);

    @POST("v1/ext-reg-login")
    Flowable<YxHttpResult<ExternalLoginEntity>> postExternalRegLogin(@Body RegLoginEntity entity);

    @POST("v1/ext-login")
    Flowable<YxHttpResult<ExternalLoginEntity>> postExternalLoginV1(@Body LoginEntity entity);

    // The names the tasks call; each is the request above that does that work.

    default Flowable<YxHttpResult<ExternalLoginEntity>> externalLogin(LoginEntity entity) {
        // Plain login goes to the v2 path, while quickLogin below sends the same LoginEntity body
        // to the v1 path.
        return postExternalLoginV2(entity);
    }

    default Flowable<YxHttpResult<ExternalLoginEntity>> quickLogin(LoginEntity entity) {
        return postExternalLoginV1(entity);
    }

    default Flowable<YxHttpResult<ExternalLoginEntity>> regLogin(RegLoginEntity entity) {
        return postExternalRegLogin(entity);
    }
}
