/*
 * Pairs a view that receives a playable video URL with a presenter that fetches it per section and
 * records plays, where isNews defaults to false.
 */
package com.allalix.hfs.sy.contract

import com.allalix.hfs.base.BaseView

interface LectureVideoContract {
    interface View : BaseView {
        fun showVideoUrl(url: String)
    }

    interface Presenter {
        fun getVideoUrl(sectionId: String, domain: String, position: Int, count: Int, isNews:Boolean=false)
        fun addVideoPlayCount(packId: String)
    }
}
