package com.allalix.yxrequest.career.batch

import com.allalix.network.BaseUrl
import com.allalix.networkmodule.request.YxHttpResult
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 批次查询相关
 */

@BaseUrl(baseUrl = "https://service.example")
interface BatchService {

    /**
     * 批次选项
     *  接口1:     fetchBatchOptions(mark)
     */

    @GET("/api/bd/v1/scoreline/batch/options")
    fun fetchBatchOptions(
        @Query("mark")
        mark:String
    ): Flowable<YxHttpResult<BatchOptions>>

    /**
     * 选择了省份之后的批次选项
     *  接口2:     fetchBatches(mark, provinceId, category)
     */

    @GET("/api/bd/v1/scoreline/batch")
    fun fetchBatches(
        @Query("mark")
        mark:String,
        @Query("province_id")
        provinceId: String,
        @Query("category")
        category: String
    ): Flowable<YxHttpResult<BatchInfo>>
}
