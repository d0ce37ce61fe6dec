/*
 * Loads provinces for selection: loadProvinces shows loading, requests them through a new
 * CareerVipTask, then hides loading and passes the whole result to the view, which also receives
 * the subscription.
 */
package com.allalix.career.vip.presenter

import com.allalix.career.vip.CareerVipTask
import com.allalix.career.vip.contract.ProvinceSelectionPresent
import com.allalix.career.vip.contract.ProvinceSelectionView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.vip.entity.Provinces

class ProvinceSelectionPresenter(val view: ProvinceSelectionView) : ProvinceSelectionPresent {

    override fun loadProvinces() {
        view.showLoading()
        CareerVipTask().getProvinces()
                .subscribeWith(object : YxSubscriber<YxHttpResult<Provinces>>() {
                    override fun onResult(result: YxHttpResult<Provinces>) {
                        view.hideLoading()
                        // No check is made here on the result or its data; the view gets it as
                        // returned.
                        view.showProvinces(result)
                    }
                })
                .let { view.addSubscription(it) }
    }
}
