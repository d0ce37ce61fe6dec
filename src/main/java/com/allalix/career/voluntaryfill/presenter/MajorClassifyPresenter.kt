/*
 * Fetches the first-level major classes for a MajorClassifyView. It shows loading, subscribes to
 * the request and registers the subscription with the view. On a result it hides loading, then
 * passes the whole YxHttpResult to showMajorFirstClass.
 */
package com.allalix.career.voluntaryfill.presenter

import com.allalix.career.voluntaryfill.VoluntaryFillingTask
import com.allalix.career.voluntaryfill.contract.MajorClassifyPresent
import com.allalix.career.voluntaryfill.contract.MajorClassifyView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorFirstClass

class MajorClassifyPresenter(val classifyView: MajorClassifyView) : MajorClassifyPresent {

    override fun loadMajorClassify() {
        classifyView.showLoading()
        // A new VoluntaryFillingTask is built on every call; no task is kept as a field here.
        classifyView.addSubscription(VoluntaryFillingTask().getMajorFirstClasses()
                .subscribeWith(object : YxSubscriber<YxHttpResult<MajorFirstClass>>() {
                    override fun onResult(result: YxHttpResult<MajorFirstClass>) {
                        classifyView.hideLoading()
                        classifyView.showMajorFirstClass(result)
                    }

                }))

    }
}
