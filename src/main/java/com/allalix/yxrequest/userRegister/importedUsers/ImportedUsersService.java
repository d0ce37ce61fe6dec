/*
 * Retrofit interface with two POST endpoints for imported users. One sends a BindPhoneReq body and
 * returns ActiveInfo. The other sends a SendMsgReq, which may carry a picture code, and returns
 * CaptchaData. Both wrap their result in YxHttpResult inside a Flowable.
 */
package com.allalix.yxrequest.userRegister.importedUsers;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.userRegister.entity.ActiveInfo;
import com.allalix.yxrequest.userRegister.request.BindPhoneReq;
import com.allalix.yxrequest.userRegister.request.SendMsgReq;
import com.allalix.yxrequest.users.entity.CaptchaData;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@BaseUrl(baseUrl = "https://backend.example")
public interface ImportedUsersService {

    /**
     * 通过短信验证码绑定
     */
    String VERIFICATION_STATUS_PATH = "/v2/imported-users/verification-status";
    @POST(VERIFICATION_STATUS_PATH)
    Flowable<YxHttpResult<ActiveInfo>> verifyStatus(@Body BindPhoneReq bindPhoneReq);

    /**
     * 获取短信验证码（带图形验证码）
     */
    String VERIFICATION_MSG_WITH_CAPTCHA_PATH = "/v2/imported-users/verification-msg-with-captcha";
    @POST(VERIFICATION_MSG_WITH_CAPTCHA_PATH)
    Flowable<YxHttpResult<CaptchaData>> sendVerificationMsgWithCaptcha(@Body SendMsgReq sendMsgReq);

}
