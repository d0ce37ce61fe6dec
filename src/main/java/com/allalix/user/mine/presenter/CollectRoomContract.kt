/*
 * Pairs a view that receives the favourite room list and the learn-time data with a presenter
 * whose two load calls each feed exactly one of those callbacks.
 */
package com.allalix.user.mine.presenter

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.homepage.entity.LearnTime
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean

/**
 * The collected study rooms and the learn time shown on the "mine" page.
 */
interface CollectRoomContract {
    interface View : BaseView {
        fun showRoomCount(roomList: MutableList<StudyRoomBean>)

        fun showLearnTime(learnTime: LearnTime)
    }

    interface Presenter {
        fun getLearnTime()

        fun getStudyCollectRoom()
    }
}
