/*
 * Extends the RGView callbacks with reload and onFinish, and gives the presenter a load, a reload
 * and a save of UserInfoReqData.
 */
package com.allalix.user.mine.presenter

import com.allalix.yxrequest.companionUser.request.UserInfoReqData

/**
 * Grade / textbook-version setting of the XDBX account (用户画像). The book tree and the saved
 * profile load as in [RGVContract]; saving writes the XDBX user info.
 */
interface XdRGVContract {
    interface View : RGVContract.RGView {
        /** Loads the page again (after an error). */
        fun reload()

        fun onFinish()
    }

    interface Presenter {
        fun loadData()

        fun reload()

        fun saveUserInfo(userInfo: UserInfoReqData)
    }
}
