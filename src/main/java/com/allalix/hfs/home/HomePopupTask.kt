/*
 * Wraps PopupService calls for the home popups. Both fetches go through the same service method
 * and differ only in the PopupType value they pass. Rating submission goes to a separate service
 * method.
 */
package com.allalix.hfs.home

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.enums.PopupType
import com.allalix.yxrequest.popup.PopupService
import com.allalix.yxrequest.popup.entity.Popup
import com.allalix.yxrequest.popup.entity.PopupRateReq

import io.reactivex.Flowable

/**
 * Desc : 首页弹窗 任务类
 */
class HomePopupTask {

    /**
     * Created once for each task instance, so every call on this task shares one service object.
     */
    private val popupService: PopupService = ServiceCreator.create(PopupService::class.java)

    /**
     * 获取新人福利 接口
     */
    fun fetchNewerCouponPopup(): Flowable<YxHttpResult<Popup>> =
            popupService.fetchUserPopup(PopupType.NEWER_COUPON.type)

    /**
     * 获取评分 接口
     */
    fun fetchRateScorePopup(): Flowable<YxHttpResult<Popup>> =
            popupService.fetchUserPopup(PopupType.RATE_SCORE.type)

    /**
     * 提交评分 接口
     */
    fun submitRateScore(req: PopupRateReq) = popupService.submitPopupRating(req)
}
