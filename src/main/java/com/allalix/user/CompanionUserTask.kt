/*
 * Wraps CompanionUserService calls for verification codes, one-click and code login, user info,
 * account deletion and avatars. One service instance is created for each CompanionUserTask and
 * shared by all its methods. Each asynchronous method returns the service's Flowable after
 * composing it with YxSchedulers.io_main(). getVCodeBlocking instead runs a Retrofit Call on the
 * calling thread and turns any failure into null.
 */
package com.allalix.user

import com.google.gson.Gson
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.companionUser.CompanionUserService
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.companionUser.entity.VCodeRespData
import com.allalix.yxrequest.companionUser.request.LoginReqData
import com.allalix.yxrequest.companionUser.request.UserInfoReqData
import com.allalix.yxrequest.companionUser.request.VCodeReqData
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.Response

class CompanionUserTask {


    /**
     * This is created once, when the task is constructed, and reused by every call below.
     */
    private val companionUserService = ServiceCreator.create(CompanionUserService::class.java)

    /*
    *获取验证码
    * */
    fun requestVCode(phone: String): Flowable<YxHttpResult<VCodeRespData>> {
        return companionUserService.requestVCodeFlowable(phone)
                .compose(YxSchedulers.io_main())
    }

    /*
    *获取验证码
    * 阻塞
    * */
    @Suppress("UNCHECKED_CAST")
    fun getVCodeBlocking(phone: String): YxHttpResult<VCodeRespData>? {
        val result: Call<YxHttpResult<VCodeRespData>> = companionUserService.requestVCode(phone)
        return try {
            // execute() blocks the calling thread until the response arrives, so it must run off
            // Android's main thread.
            val response: Response<YxHttpResult<VCodeRespData>> = result.execute()
            return if (response.isSuccessful) {
                response.body()
            } else {
                // For a non-2xx status, Gson parses the error body into the raw YxHttpResult
                // class, so the payload is not typed as VCodeRespData; an empty error body gives
                // null.
                val errorString = response.errorBody()?.string()
                if (errorString != null) {
                    Gson().fromJson(errorString, YxHttpResult::class.java) as YxHttpResult<VCodeRespData>?
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Network and JSON parse failures are printed and returned as null, the same as a
            // successful response with no body.
            e.printStackTrace()
            null
        }
    }

    /*
    * 极光一键登录
    * */
    fun loginByJgToken(loginToken: String): Flowable<YxHttpResult<LoginRespData>> {
        return companionUserService.activateOneClick(LoginReqData(loginToken))
                .compose(YxSchedulers.io_main())
    }

    /*
    * 验证码登录
    * */
    fun loginByVCode(vCodeReqData: VCodeReqData): Flowable<YxHttpResult<LoginRespData>> {
        return companionUserService.submitActivationVCode(vCodeReqData)
                .compose(YxSchedulers.io_main())
    }

    /*
    * 登录成功的数据
    * */
    val loginData: Flowable<YxHttpResult<LoginRespData>>
        get() = companionUserService.getUserInfo()
                .compose(YxSchedulers.io_main())

    /*
    * 更新用户信息
    * */
    fun updateUserInfo(userInfo: UserInfoReqData): Flowable<YxHttpResult<LoginRespData>> {
        return companionUserService.updateUserInfo(userInfo)
                .compose(YxSchedulers.io_main())
    }


    /*
    * 注销用户
    * */
    fun cancelAccount(): Flowable<YxHttpResult<Any>> {
        return companionUserService.deleteUser()
                .compose(YxSchedulers.io_main())
    }

    /*
    * 获取头像
    * */
    fun getAvatars(): Flowable<YxHttpResult<AvatarsRespData>> {
        return companionUserService.getAvatars()
                .compose(YxSchedulers.io_main())
    }

}
