/*
 * Loads one page of results for a QprResultReq through a newly built CwbTask and passes it to
 * CwbResultView, which holds the subscription through addDisposable. A code of 0 with data calls
 * showResult, and anything else calls showError.
 */
package com.allalix.career.cwb

import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.cwb.CwbResultEntity
import com.allalix.yxrequest.career.cwb.QprResultReq

class CwbResultPresenter(view: CwbResultView) : CwbResultPresent {
    var view: CwbResultView = view

    override fun loadResult(req: QprResultReq) {
        // Only the first page shows the loading indicator
        if (req.pageNum == 1) {
            view.showProgress()
        }
        view.addDisposable(CwbTask().getCwbResult(req)
                .subscribeWith(object : YxSubscriber<YxHttpResult<CwbResultEntity>>() {
                    override fun onCallback(t: YxHttpResult<CwbResultEntity>) {
                        // This repeats the pageNum test from the show step, so only page 1
                        // dismisses a progress indicator, and it is the one this call showed.
                        if (req.pageNum == 1) {
                            view.dismissProgress()
                        }
                        val data = t.data
                        if (t.code == 0 && data != null) {
                            view.showResult(data)
                        } else {
                            view.showError()
                        }
                    }

                }))
    }

}
