/*
 * Wraps the action service so that tracking events can be posted, either as a full action request
 * stamped with device data or as a key request passed through unchanged.
 */
package com.allalix.hfs.action

import com.allalix.hfs.HfsApp
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.utils.CommonUtils
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.action.ActionKeyReq
import com.allalix.yxrequest.action.ActionReq
import com.allalix.yxrequest.action.ActionService
import io.reactivex.Flowable

class ActionTask {
    private val actionService: ActionService = ServiceCreator.create(ActionService::class.java)

    /**
     * Mutates the caller's request before posting: device is set to "1" and uuid to this device's
     * id, overwriting any values already there.
     */
    fun report(req: ActionReq): Flowable<YxHttpResult<Any>> {
        req.device = "1"
        req.uuid = CommonUtils.getDeviceId(HfsApp.getInstance().applicationContext)
        return actionService.postAction(req)
    }

    /**
     * A null request throws NullPointerException at the !! before any call is made.
     */
    fun reportByKey(req: ActionKeyReq?): Flowable<YxHttpResult<Any>> {
        return actionService.postActionKey(req!!)
    }
}
