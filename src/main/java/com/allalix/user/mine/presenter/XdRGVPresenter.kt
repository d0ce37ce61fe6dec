/*
 * Loading and saving are split. Loading is delegated to an RGVPresenter attached to the same view
 * object. Saving goes through CompanionUserTask.updateUserInfo, with a progress indicator shown
 * for the request and the subscription handed to the view through addDisposable. A successful
 * result stores the returned login data, posts two EventBus events and then tells the view. A
 * failed result shows the server's message.
 */
package com.allalix.user.mine.presenter

import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.event.RefreshHomePageEvent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.companionUser.request.UserInfoReqData
import com.allalix.yxrequest.tikuApi.request.BookProfileReq
import org.greenrobot.eventbus.EventBus

/**
 * Loads the book tree with the saved selection marked (through [RGVPresenter]) and saves the chosen
 * grade, period, books and region to the XDBX user info (`/xdbx/user/info`), keeping the login data in step.
 */
class XdRGVPresenter(private val view: XdRGVContract.View,
                     private val userTask: CompanionUserTask) : XdRGVContract.Presenter {

    /**
     * The cast runs at construction, so a view that does not also implement RGVContract.RGView
     * makes the constructor throw ClassCastException.
     */
    private val bookPresenter = RGVPresenter().apply { attachView(view as RGVContract.RGView) }

    override fun loadData() {
        bookPresenter.loadBookEntity()
    }

    override fun reload() {
        loadData()
    }

    override fun saveUserInfo(userInfo: UserInfoReqData) {
        view.showDefaultProgress()
        // doFinally hides the progress indicator after success, error or disposal alike, matching
        // the showDefaultProgress call just above.
        view.addDisposable(userTask.updateUserInfo(userInfo)
                .doFinally { view.hideProgress() }
                .subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>() {
                    override fun onResult(result: YxHttpResult<LoginRespData>) {
                        if (result.isSuccess) {
                            // A success with null data skips the save but still posts the events
                            // and reports success.
                            result.data?.let { HfsCommonPref.saveLoginResp(it) }
                            // The login data is stored before the events go out, so it is in place
                            // by the time they are posted and onSaveSuccess runs.
                            EventBus.getDefault().post(RefreshHomePageEvent())
                            EventBus.getDefault().post(BookProfileReq())
                            view.onSaveSuccess()
                        } else {
                            view.showToast(result.msg)
                        }
                    }
                }))
    }
}
