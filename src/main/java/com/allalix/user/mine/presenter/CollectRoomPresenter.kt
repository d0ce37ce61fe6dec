/*
 * Runs two independent network requests and hands each successful result to the matching view
 * callback. Each request is passed through YxSchedulers and its subscription is registered with
 * the view via addDisposable, so the view decides when it is disposed. Failed responses are
 * dropped without any message to the view, and neither call reports when it has finished.
 */
package com.allalix.user.mine.presenter

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.homepage.HomePageService
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.studyRoom.StudyRoomService
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean

/**
 * Loads today's / total learn time (`HomePageService`) and the collected study rooms
 * (`StudyRoomService.fetchFavorRooms`).
 */
class CollectRoomPresenter(private val view: CollectRoomContract.View) : CollectRoomContract.Presenter {

    /**
     * Both services are built once per presenter and reused by every later load call.
     */
    private val homePageService = ServiceCreator.create(HomePageService::class.java)
    private val studyRoomService = ServiceCreator.create(StudyRoomService::class.java)

    override fun getLearnTime() {
        view.addDisposable(homePageService.fetchLearnTime()
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(object : YxSubscriber<YxHttpResult<LearnTime>>() {
                    override fun onResult(result: YxHttpResult<LearnTime>) {
                        val data = result.data
                        // A successful response with null data never reaches the view, so
                        // showLearnTime is only called with a non-null value.
                        if (result.isSuccess && data != null) {
                            view.showLearnTime(data)
                        }
                    }
                }))
    }

    override fun getStudyCollectRoom() {
        view.addDisposable(studyRoomService.fetchFavorRooms()
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<StudyRoomBean>>>() {
                    override fun onResult(result: YxHttpResult<List<StudyRoomBean>>) {
                        if (result.isSuccess) {
                            // A null list on success becomes an empty mutable list, so the view is
                            // still called and can show zero rooms; a copy is made because the
                            // view expects a mutable list.
                            view.showRoomCount(result.data?.toMutableList() ?: mutableListOf())
                        }
                    }
                }))
    }
}
