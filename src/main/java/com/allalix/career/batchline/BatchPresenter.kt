/*
 * Drives a BatchView through two network loads. Each call shows progress, starts a request on a
 * fresh BatchTask, and registers the subscription with the view through addDisposable. When a
 * result arrives, progress is dismissed. Data is shown only when the code is 0 and data is
 * non-null; otherwise the server message goes to the matching error callback.
 */
package com.allalix.career.batchline

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.batch.BatchInfo
import com.allalix.yxrequest.career.batch.BatchOptions

class BatchPresenter(var view: BatchView) : BatchPresent {

    override fun loadBatchInfo(mark: String, provinceid: String, category: String) {
        view.showProgress()
       view. addDisposable(BatchTask().fetchBatchInfo(mark, provinceid, category)
                .subscribeWith(object : YxSubscriber<YxHttpResult<BatchInfo>>() {
                    override fun onResult(t: YxHttpResult<BatchInfo>) {
                        view.dismissProgress()
                        // A code of 0 with null data is still reported as an error.
                        if (t.code == 0 && t.data != null) {
                            view.showBatchInfo(t.data!!)
                        } else {
                            view.showBatchInfoError(t.msg)
                        }
                    }

                }))
    }

    override fun loadOptions(mark: String) {
        view.showProgress()
        view.addDisposable(BatchTask().fetchOptions(mark)
                .subscribeWith(object : YxSubscriber<YxHttpResult<BatchOptions>>() {
                    override fun onResult(t: YxHttpResult<BatchOptions>) {
                        view.dismissProgress()
                        if (t.code == 0 && t.data != null) {
                            view.showOptions(t.data!!)
                        } else {
                            view.showOptionsError(t.msg)
                        }
                    }

                }))
    }
}
