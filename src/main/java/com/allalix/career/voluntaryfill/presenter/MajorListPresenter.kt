/*
 * Backs a major list screen with two requests on one shared VoluntaryFillingTask: a paged major
 * search, and the second-level classes under a first-level class. Both follow the same order. They
 * show loading, subscribe, and register the subscription with the view. In onResult they hide
 * loading before forwarding the unmodified result.
 */
package com.allalix.career.voluntaryfill.presenter

import com.allalix.career.voluntaryfill.VoluntaryFillingTask
import com.allalix.career.voluntaryfill.contract.MajorListPresent
import com.allalix.career.voluntaryfill.contract.MajorListView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorQuery
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorSecondClass

class MajorListPresenter(val listView: MajorListView) : MajorListPresent {
    val task = VoluntaryFillingTask()
    /**
     * txt, fc, sc and page go to the task in the same order; nothing is checked or defaulted here.
     */
    override fun queryMajors(txt: String, fc: String, sc: String, page: Int) {
        listView.showLoading()

        listView.addSubscription(task.queryMajors(txt, fc, sc, page).subscribeWith(object :YxSubscriber<YxHttpResult<MajorQuery>>(){
            override fun onResult(yxHttpResult: YxHttpResult<MajorQuery>) {
                listView.hideLoading()
                listView.showMajorQuery(yxHttpResult)
            }

        }))
    }

    override fun requestSecondClass(fc: String) {
        listView.showLoading()

        listView.addSubscription(task.getMajorSecondClasses(fc).subscribeWith(object :YxSubscriber<YxHttpResult<MajorSecondClass>>(){
            override fun onResult(yxHttpResult: YxHttpResult<MajorSecondClass>) {
                listView.hideLoading()
                listView.showMajorSecondClass(yxHttpResult)
            }

        }))
    }
}
