/*
 * Sends an elective confirmation request and reports the outcome to the view, wrapping the call in
 * the view's progress indicator.
 */
package com.allalix.career.elective.presenter

import com.allalix.career.elective.contract.DisciplineOrientationPresent
import com.allalix.career.elective.contract.DisciplineOrientationView
import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.elective.request.ElectiveConfirmReq

class DisciplineOrientationPresenter(val view:DisciplineOrientationView):DisciplineOrientationPresent{

    override fun confirmElective(req: ElectiveConfirmReq) {
        view.showProgress()
        // The subscription is handed to the view through addDisposable, so the view owns its
        // lifetime. A new ElectiveTask is made on every call.
        view.addDisposable(ElectiveTask().confirmElective(req).subscribeWith(object : YxSubscriber<YxHttpResult<String>>() {
            override fun onResult(result: YxHttpResult<String>) {
                view.dismissProgress()
                view.showResult(result)
            }

        }))
    }

}
