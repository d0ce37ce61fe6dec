/*
 * Wraps the BatchService calls for batch options and batch info. Each call returns a Flowable with
 * the shared YxSchedulers.defaultSchedulers transformer already applied, so callers only need to
 * subscribe.
 */
package com.allalix.career.batchline

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.batch.BatchInfo
import com.allalix.yxrequest.career.batch.BatchOptions
import com.allalix.yxrequest.career.batch.BatchService
import io.reactivex.Flowable

class BatchTask {
    /**
     * Each BatchTask builds its own service instance through ServiceCreator.
     */
    private val service = ServiceCreator.create(BatchService::class.java)

    fun fetchOptions(mark: String): Flowable<YxHttpResult<BatchOptions>> {
        return service.fetchBatchOptions(mark)
                .compose(YxSchedulers.defaultSchedulers())
    }

    fun fetchBatchInfo(mark: String, provinceid: String, category: String): Flowable<YxHttpResult<BatchInfo>> {
        return service.fetchBatches(mark, provinceid,category)
                .compose(YxSchedulers.defaultSchedulers())
    }

}
