/*
 * Shows one career school section. onCreate shows the video fragment straight away and asks the
 * presenter for the section detail. showDetail stores the detail, gives the video fragment its id,
 * name, first video and description, requests play info when there is a powerId, and lists three
 * rows. Tapping a row switches the upper fragment. onPause asks the video fragment to report watch
 * time, and submitWatchTime forwards a WatchTime to the presenter.
 */
package com.allalix.career.school.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.CareerSchoolDetailPresenter
import com.allalix.career.school.CareerSchoolDetailView
import com.allalix.career.school.fragment.KnowTheStreetFragment
import com.allalix.career.school.fragment.SmallToolFragment
import com.allalix.career.school.fragment.VideoClassFragment
import com.allalix.yxrequest.career.school.entity.CareerSchoolDetail
import com.allalix.yxrequest.career.school.entity.CareerXtPlayEntity
import com.allalix.yxrequest.career.school.entity.Detail
import com.allalix.yxrequest.career.school.request.WatchTime

/**
 * One section (课时) of the career school: its video with the introduction, then its articles and
 * tools. Watch time of the video is reported back.
 */
class CareerSchoolSectionActivity : SimpleQueryActivity(), CareerSchoolDetailView {

    companion object {
        private const val KEY_COVER = "key_cover"
        private const val KEY_ID = "key_id"
        private const val KEY_NAME = "key_name"
        private const val KEY_CHARTER_NO = "key_charter_no"

        fun start(coverImg: String?, id: String?, name: String?, charterNo: Int, context: Context?) {
            context ?: return
            context.startActivity(Intent(context, CareerSchoolSectionActivity::class.java)
                    .putExtra(KEY_COVER, coverImg)
                    .putExtra(KEY_ID, id)
                    .putExtra(KEY_NAME, name)
                    .putExtra(KEY_CHARTER_NO, charterNo))
        }

        /**
         * Same as start, with the same argument order.
         */
        fun gotoActivity(coverImg: String?, id: String?, name: String?, charterNo: Int, context: Context?) =
                start(coverImg, id, name, charterNo, context)
    }

    private lateinit var presenter: CareerSchoolDetailPresenter
    /**
     * One instance is kept, so going back to row 0 shows the same fragment with its watch-time
     * state.
     */
    private lateinit var videoFragment: VideoClassFragment
    /**
     * Stays null until showDetail succeeds. Until then, row clicks are ignored.
     */
    private var detail: Detail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra(KEY_NAME) ?: ""
        val charterNo = intent.getIntExtra(KEY_CHARTER_NO, 0)
        // charterNo defaults to 0, which leaves only the name. With 3 the title reads 第3课 followed
        // by the name.
        setPageTitle(if (charterNo > 0) "第${charterNo}课 $name" else name)
        useContainerAndList()
        videoFragment = VideoClassFragment.newInstance(intent.getStringExtra(KEY_COVER) ?: "")
        showFragment(videoFragment)
        presenter = CareerSchoolDetailPresenter(this)
        presenter.loadDetail(intent.getStringExtra(KEY_ID) ?: "")
    }

    override fun showDetail(result: CareerSchoolDetail) {
        // A result without a detail is handled like a failed load.
        val detail = result.detail ?: return onDetailLoadFailed()
        this.detail = detail
        videoFragment.initWatchTime(detail.id, detail.name)
        videoFragment.setVideoInfo(detail.videos.firstOrNull(), detail.desc)
        // Play info, and with it the 已学习 tip, is requested only when the section has a powerId.
        detail.powerId?.let { presenter.loadPlayInfo(it) }
        showRows(listOf("视频课程", "相关文章（${detail.articles.size}）", "测评工具（${detail.tools.size}）"))
    }

    override fun showPlayInfo(info: CareerXtPlayEntity) {
        // A null browseCount passes null to showTip.
        showTip(info.browseCount?.let { "${it}人已学习" })
    }

    override fun onDetailLoadFailed() {
        showRows(emptyList(), "加载失败")
    }

    /** Switches the upper part between the video, the articles and the tools of the section. */
    override fun onRowClick(position: Int) {
        val detail = detail ?: return
        when (position) {
            0 -> showFragment(videoFragment)
            // A missing powerId is sent as 0. The article and tool fragments are created anew on
            // each click.
            1 -> showFragment(KnowTheStreetFragment.newInstance(detail.powerId ?: 0).apply { setArticles(detail.articles) })
            else -> showFragment(SmallToolFragment.newInstance().apply { setToolList(detail.tools) })
        }
    }

    /** Reports how long the section video was watched. */
    fun submitWatchTime(watchTime: WatchTime) {
        presenter.postWatchTime(watchTime)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so leaving the screen or going to the background triggers a
        // watch-time report.
        videoFragment.reportWatchTime()
    }
}
