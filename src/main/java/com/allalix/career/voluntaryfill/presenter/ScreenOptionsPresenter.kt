/*
 * Requests the screening options through a held VoluntaryFillingTask each time loadScreenOptions
 * is called. It registers the subscription with the view and passes the whole result to
 * showScreenOptions. It never shows or hides a loading indicator.
 */
package com.allalix.career.voluntaryfill.presenter

import com.allalix.career.voluntaryfill.VoluntaryFillingTask
import com.allalix.career.voluntaryfill.contract.ScreenOptionsPresent
import com.allalix.career.voluntaryfill.contract.ScreenOptionsView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption

class ScreenOptionsPresenter(val optionsView: ScreenOptionsView) : ScreenOptionsPresent {
    val task = VoluntaryFillingTask()

    override fun loadScreenOptions() {
        optionsView.addSubscription(task.getScreenOptions().subscribeWith(object :YxSubscriber<YxHttpResult<ScreenOption>>(){
            override fun onResult(result: YxHttpResult<ScreenOption>) {
                optionsView.showScreenOptions(result)
            }

        }))
    }

}
