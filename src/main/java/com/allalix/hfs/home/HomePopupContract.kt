/*
 * Contract between the home screen and its presenter for the two popups, each with one load call
 * and one matching show call.
 */
package com.allalix.hfs.home

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.popup.entity.Popup

/**
 * Desc : 首页弹窗 协议类
 */
interface HomePopupContract {

    interface View : BaseView {

        fun showNewerCouponPopup(popup: Popup)

        fun showRateScorePopup(popup: Popup)
    }

    interface Presenter {

        fun loadNewerCouponPopup()

        fun loadRateScorePopup()
    }
}
