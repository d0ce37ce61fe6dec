/*
 * Declares Retrofit endpoints for the user account: getting and submitting an activation code by
 * phone, one-click activation, reading and updating the profile, listing avatars, and deleting the
 * user. Each reply is wrapped in YxHttpResult. requestVCode returns a Call, and every other method
 * returns an RxJava Flowable. Activation, info and update calls all yield LoginRespData.
 */
package com.allalix.yxrequest.companionUser

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.companionUser.entity.VCodeRespData
import com.allalix.yxrequest.companionUser.request.LoginReqData
import com.allalix.yxrequest.companionUser.request.UserInfoReqData
import com.allalix.yxrequest.companionUser.request.VCodeReqData
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of this base URL
 * rather than appending it to a base path.
 */
@BaseUrl(baseUrl = "https://api.service.example/")
interface CompanionUserService {

    @GET("/xdbx/user/activation-vcode")
    fun requestVCode(
        @Query("phone") phone: String,
    ): Call<YxHttpResult<VCodeRespData>>

    /**
     * 请求获取验证码
     */
    @GET("/xdbx/user/activation-vcode")
    fun requestVCodeFlowable(
        @Query("phone") phone: String,
    ): Flowable<YxHttpResult<VCodeRespData>>

    /**
     * Uses the same path as requestVCode, but as a POST with a VCodeReqData body, and gets a
     * LoginRespData back.
     */
    @POST("/xdbx/user/activation-vcode")
    fun submitActivationVCode(
        @Body vCodeReqData: VCodeReqData,
    ): Flowable<YxHttpResult<LoginRespData>>

    @POST("/xdbx/user/activation-oneclick")
    fun activateOneClick(
        @Body loginReqData: LoginReqData,
    ): Flowable<YxHttpResult<LoginRespData>>

    @GET("/xdbx/user/info")
    fun getUserInfo(): Flowable<YxHttpResult<LoginRespData>>

    @POST("/xdbx/user/info")
    fun updateUserInfo(
        @Body userInfoReqData: UserInfoReqData,
    ): Flowable<YxHttpResult<LoginRespData>>

    /**
     * 获取头像列表
     */
    @GET("/xdbx/user/avatars")
    fun getAvatars(): Flowable<YxHttpResult<AvatarsRespData>>

    /**
     * The result payload is typed Any, so callers get no model class for it.
     */
    @DELETE("/xdbx/user")
    fun deleteUser(): Flowable<YxHttpResult<Any>>
}
