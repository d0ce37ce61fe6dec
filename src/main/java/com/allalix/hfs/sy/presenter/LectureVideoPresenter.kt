/*
 * Fetches a section's playable video URL for LectureVideoContract.View and reports plays of a
 * pack. Both requests share the scheduler transformer, end the progress indicator in doFinally and
 * are registered with the view. Only getVideoUrl shows progress first.
 */
package com.allalix.hfs.sy.presenter

import com.allalix.hfs.sy.FamousTeacherTask
import com.allalix.hfs.sy.contract.LectureVideoContract
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.famous.entity.VideoUrl
import com.allalix.yxrequest.career.famous.request.PlayReq
import io.reactivex.functions.Action

class LectureVideoPresenter(private val view:LectureVideoContract.View):LectureVideoContract.Presenter {
    private var task: FamousTeacherTask = FamousTeacherTask()

    override fun getVideoUrl(sectionId: String, domain: String, position: Int, count: Int,isNews:Boolean) {
        view.showProgress()
        // isNews picks getVideoUrlV2. The contract defaults it to false, so calls that leave it
        // out use the original getVideoUrl.
        val source= if(isNews) task.getVideoUrlV2(sectionId, domain, position, count) else task.getVideoUrl(sectionId, domain, position, count)
        view.addDisposable(source
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<VideoUrl>>() {
                    override fun onResult(t: YxHttpResult<VideoUrl>) {
                        // The flag and the payload must both be present, and a null src becomes an
                        // empty string. Otherwise a toast is shown instead.
                        if(t.isSuccess && t.data!=null){
                            view.showVideoUrl(t.data?.src?:"")
                        }else{
                            view.toast("获取视频地址失败，请重试")
                        }

                    }
                })
        )
    }

    override fun addVideoPlayCount(packId: String) {
        view.addDisposable(task.submitVideoPlay(PlayReq(packId))
                .compose(YxSchedulers.switchSchedulers())
                .doFinally(Action { view.dismissProgress()  })
                .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    // The reply to the play report is ignored.
                    override fun onResult(t: YxHttpResult<Any>) {
                    }
                })
        )
    }
}
