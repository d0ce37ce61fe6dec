/*
 * Sends one action report for an id and action on the io scheduler, ignores both result and error,
 * and hands the subscription to the view for disposal.
 */
package com.allalix.hfs.action

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.action.ActionReq
import io.reactivex.schedulers.Schedulers

class ActionPointHelper constructor(private val view: BaseView) {

    fun reportAction(id: String, action: String) {
        view.addDisposable(ActionTask().report(ActionReq(id, action))
                .subscribeOn(Schedulers.io()).subscribe({}, {}))
    }
}
