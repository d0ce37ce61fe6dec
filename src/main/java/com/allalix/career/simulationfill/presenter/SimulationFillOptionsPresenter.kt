/*
 * Loads the data for the fill-options screen. loadFillOptions runs the province-info and
 * fill-limit requests together with Flowable.zip, copies the limit counts into the province info
 * and delivers one merged result. loadOptions separately fetches the saved simulation result. Both
 * methods use the one shared task instance and register their subscriptions with the view.
 */
package com.allalix.career.simulationfill.presenter

import com.allalix.career.simulationfill.SimulationFillTask
import com.allalix.career.simulationfill.contract.SimulationFillOptionsPresent
import com.allalix.career.simulationfill.contract.SimulationFillOptionsView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillLimit
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillProvinceInfo
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class SimulationFillOptionsPresenter(val view: SimulationFillOptionsView) : SimulationFillOptionsPresent {
    private val task = SimulationFillTask()
    /**
     * zip emits only after both requests have emitted, so the view receives a single combined
     * result. The limit result itself is dropped once its counts are copied.
     */
    override fun loadFillOptions(category: String, score: String, rank: String) {
        view.showProgress()
        view.addDisposable(
                Flowable.zip(
                        task.getProvinceFillInfo(category, score, rank),
                        task.getSimulationFillLimit(),
                        BiFunction<YxHttpResult<SimulationFillProvinceInfo>,
                                YxHttpResult<SimulationFillLimit>,
                                YxHttpResult<SimulationFillProvinceInfo>> { provinceInfoResult, limitResult ->
                            if (provinceInfoResult.haveData() && limitResult.haveData()) {
                                // Counts are copied only when both results report data; otherwise
                                // the province result passes through untouched. A null count
                                // becomes 0, so a limit whose zyNum is null sets zyNum to 0.
                                provinceInfoResult.data?.zyNum = limitResult.data?.zyNum ?: 0
                                provinceInfoResult.data?.majorNum = limitResult.data?.majorNum ?: 0
                            }
                            // The province result is returned whether or not it was enriched, so a
                            // limit result without data does not hide the province info.
                            provinceInfoResult
                        })
                        .subscribeWith(object : YxSubscriber<YxHttpResult<SimulationFillProvinceInfo>>() {
                            override fun onResult(t: YxHttpResult<SimulationFillProvinceInfo>) {
                                view.dismissProgress()
                                view.showProvinceInfo(t)
                            }
                        })
        )
    }

    /**
     * Unlike loadFillOptions, this shows and dismisses no progress indicator.
     */
    override fun loadOptions() {
        view.addDisposable(
                task.getSimulationFillResult().subscribeWith(object : YxSubscriber<YxHttpResult<SimulationFillResult>>() {
                    override fun onResult(t: YxHttpResult<SimulationFillResult>) {
                        view.showFillResult(t)
                    }
                })
        )
    }

}
