/*
 * Declares Retrofit calls for popups. A GET fetches the user's popup for an integer type sent as
 * the type query parameter. A POST sends a PopupRateReq as the request body and leaves its result
 * untyped as Any.
 */
package com.allalix.yxrequest.popup

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.popup.entity.Popup
import com.allalix.yxrequest.popup.entity.PopupRateReq

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Under Retrofit's RxJava adapter, these Flowables are cold, so each subscription issues a fresh
 * request.
 */
@BaseUrl(baseUrl = "https://api.homework.example/")
interface PopupService {
    /**
     * 获取用户弹窗
     */
    @GET("/xdbx/popup/user")
    fun fetchUserPopup(@Query("type") type: Int): Flowable<YxHttpResult<Popup>>

    /**
     * 弹窗评分
     */
    @POST("/xdbx/popup/rating")
    fun submitPopupRating(@Body req:PopupRateReq): Flowable<YxHttpResult<Any>>
}
