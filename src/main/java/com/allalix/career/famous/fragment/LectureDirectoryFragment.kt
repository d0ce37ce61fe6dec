/*
 * Shows the chapter and section directory of a course pack and turns taps on sections into video
 * playback. onActivityCreated reads the course detail and a flag from the arguments, then builds
 * the presenter and the list, so initDirectoryList has to run after both. A tap on a playable
 * section records that section on courseDetail and asks the presenter for a URL. The presenter
 * answers through showVideoUrl, which opens VideoPlayActivity for a result, and when that request
 * code comes back the adapter is refreshed from the same courseDetail.
 */
package com.allalix.career.famous.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.allalix.career.R
import com.allalix.career.famous.adapter.LectureDirectoryExpandableItemAdapter
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.error.activity.VideoPlayActivity
import com.allalix.hfs.preference.StudentInfoSPCache
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.sy.contract.LectureVideoContract
import com.allalix.hfs.sy.presenter.LectureVideoPresenter
import com.allalix.hfs.utils.UmengEvent
import com.allalix.page.YxPage1A
import com.allalix.yxdnaui.dialog1a
import com.allalix.yxdnaui.dialog1b
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

class LectureDirectoryFragment : BaseFragment(), LectureVideoContract.View {
    /**
     * Stays null when initDirectoryList returns early on an empty directory, hence the safe calls
     * elsewhere.
     */
    private var adapter: LectureDirectoryExpandableItemAdapter? = null
    private var courseDetail = CoursePackDetail()
    private lateinit var presenter: LectureVideoPresenter
    /**
     * Title of the last section sent for a URL, read back when showVideoUrl fires.
     */
    private var sectionName = ""
    private var useV3: Boolean = false
    private var onCachePlayListener: (View) -> Unit = {}

    private fun showOpenVipDialog() {
        dialog1a {
            setDialogTitle("温馨提示")
            setContent("开通VIP会员，观看所有视频")
            setPositiveButton("去开通") {
                UmengEvent.onEvent(context, "course_kcxq_kthy_click")
                ARouter.getInstance().build("/user/activity/RechargeActivity")
                        .withString("event", "course_kcxq_kthycg_click")
                        .navigation()
            }
            setNegativeButton("放弃观看")
        }.show()
    }

    private fun showStudentShieldDialog() {
        dialog1b {
            setDialogTitle("温馨提示")
            setContent("更多视频课程，请在好分数家长端观看")
            setConfirmButton("知道了")
        }.show()
    }

    companion object {
        private const val COURSE_DETAIL_KEY = "key_course_detail"
        private const val USE_V3_KEY = "key_use_v3"
        const val REQUEST_PLAY_VIDEO = 1001

        fun newInstance(courseDetail: CoursePackDetail, useV3: Boolean = false, onCachePlayListener: (View) -> Unit): LectureDirectoryFragment {
            val fragment = LectureDirectoryFragment()
            // The listener lives only in this field, not in the arguments bundle, so an instance
            // the framework recreates without newInstance keeps the empty default.
            fragment.onCachePlayListener = onCachePlayListener
            val args = Bundle()
            args.putSerializable(COURSE_DETAIL_KEY, courseDetail)
            args.putBoolean(USE_V3_KEY, useV3)
            fragment.arguments = args
            return fragment
        }
    }

    private fun trackPlayEvent(flag: Boolean) {
        if (flag) {
            UmengEvent.onEvent(context, "course_kcxq_fhy_mfsp_click")
        } else {
            UmengEvent.onEvent(context, "course_kcxq_fhy_ffsp_click")
        }
    }

    private fun initDirectoryList() {
        val empty = requireView().findViewById<YxPage1A>(R.id.empty)
        // The empty page shows only when both chapters and sections are null or empty; one
        // non-empty list is enough to build the directory.
        if (courseDetail.chapters.isNullOrEmpty() && courseDetail.sections.isNullOrEmpty()) {
            empty.visibility = View.VISIBLE
            return
        } else {
            empty.visibility = View.GONE
        }
        adapter = LectureDirectoryExpandableItemAdapter {
            // True for a non-VIP user whose member level is below 3, e.g. level 2 without VIP; VIP
            // or level 3 and up makes it false.
            val showTry = !StudentInfoSPCache.isVip() && UserInfoSPCache.getMemberLevel() < 3
            // A locked section opens a dialog only when showTry holds; otherwise the tap just logs
            // an event below.
            if (it.isCanPlay) {
                sectionName = it.section_name
                // Stored before the request so that the intent built in playVideo carries the ids
                // of the selected section.
                courseDetail.chapter_id = it.chapter_id
                courseDetail.section_id = it.section_id
                presenter.getVideoUrl(it.section_id, "career.example", 1, courseDetail.platform_source, useV3)
            } else if (showTry) {
                if (HfsCommonPref.isStudentClient()) {
                    showStudentShieldDialog()
                } else {
                    showOpenVipDialog()
                }
            }
            // An event is logged on every tap, whether or not the section played.
            if (showTry) {
                trackPlayEvent(it.showTryTag)
            } else {
                UmengEvent.onEvent(context, "course_kcxq_hy_sp_click")
            }
        }
        adapter?.bindToRecyclerView(requireView().findViewById(R.id.recyclerView))
        adapter?.setCachePlayListener { v, _ ->
            onCachePlayListener(v)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setDetail(courseDetail)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // newInstance always writes this key; a bundle without it would make the cast to a
            // non-null type throw.
            courseDetail = it.get(COURSE_DETAIL_KEY) as CoursePackDetail
            useV3 = it.getBoolean(USE_V3_KEY)
        }
        presenter = LectureVideoPresenter(this)
        initDirectoryList()
    }

    /**
     * Only the player's request code triggers a refresh, and refreshDetail gets courseDetail,
     * which still holds the ids of the last section played.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PLAY_VIDEO) {
            adapter?.refreshDetail(courseDetail)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lecture_directory, container, false)
    }

    /**
     * Does nothing while the fragment has no activity. Because the player is launched from the
     * host activity, the result reaches this fragment's onActivityResult only if the activity
     * passes it on.
     */
    private fun playVideo(url: String, title: String) {
        activity?.let {
            val intent = Intent(requireContext(), VideoPlayActivity::class.java)
            intent.putExtra("type", "key_video_url")
            intent.putExtra("video_url", url)
            intent.putExtra("title_name", title)
            intent.putExtra("key_extra_data", courseDetail)
            it.startActivityForResult(intent, REQUEST_PLAY_VIDEO)
            // The play count for the pack id is sent right after launch, not when playback ends.
            presenter.addVideoPlayCount(courseDetail._id)
        }
    }

    override fun showVideoUrl(url: String) {
        playVideo(url, sectionName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
