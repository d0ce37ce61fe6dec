/*
 * Declares a Retrofit service whose single read-only property fetches the module list, wrapped in
 * YxHttpResult and delivered as an RxJava Flowable.
 */
package com.allalix.yxrequest.system

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.system.entity.ModuleFunctionData
import io.reactivex.Flowable
import retrofit2.http.GET

@BaseUrl(baseUrl = "https://api.studyhub.example/")
interface SystemConfigService {

    @get:GET("/xdbx/system/module")
    val moduleList: Flowable<YxHttpResult<List<ModuleFunctionData>>>

}
