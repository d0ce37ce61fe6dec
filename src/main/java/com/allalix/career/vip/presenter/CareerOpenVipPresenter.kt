/*
 * Loads the VIP goods list: loadVipGoods shows loading, fetches goods through a new PaymentsTask,
 * hides loading on result and shows only the shengyaMembers part of the data.
 */
package com.allalix.career.vip.presenter

import com.allalix.career.vip.contract.CareerOpenVipPresent
import com.allalix.career.vip.contract.CareerOpenVipView
import com.allalix.hfs.mine.task.PaymentsTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.payments.entity.GoodList

class CareerOpenVipPresenter(val view: CareerOpenVipView) : CareerOpenVipPresent {

    override fun loadVipGoods() {
        view.showLoading()
        PaymentsTask()
                .getGoodList()
                .subscribeWith(object : YxSubscriber<YxHttpResult<GoodList>>() {
                    override fun onResult(result: YxHttpResult<GoodList>?) {
                        view.hideLoading()
                        // The list reaches the view only when the result, its data and
                        // shengyaMembers are all non-null; otherwise only the loading indicator is
                        // hidden.
                        result?.data?.shengyaMembers?.let {
                            view.showGoodList(it)
                        }
                    }
                })
                .let { view.addSubscription(it) }
    }
}
