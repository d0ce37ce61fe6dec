/*
 * Retrofit interface declaring two POST endpoints whose bodies are ActionReq and ActionKeyReq;
 * each returns a Flowable wrapping a YxHttpResult with an untyped payload.
 */
package com.allalix.yxrequest.action

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

@BaseUrl(baseUrl = "https://api.service.example/")
interface ActionService {
    @POST("/xdbx/action")
    fun postAction(@Body req: ActionReq): Flowable<YxHttpResult<Any>>

    @POST("/xdbx/action/key")
    fun postActionKey(@Body req: ActionKeyReq): Flowable<YxHttpResult<Any>>
}
