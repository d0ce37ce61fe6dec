/*
 * Fills an entrance view on the host activity with five interpretation entries, each with an icon,
 * a title, a fixed text colour and bold type, and opens a guide video for the tapped entry.
 * onActivityCreated calls setCpjdData once the views exist. setCpjdData supplies the item list and
 * a bind callback, and the click handler is set inside that callback. A tap opens a video only if
 * CareerClickUtil.checkCareerAccess returns true for the host activity. The video is chosen by the
 * tapped position alone, so the item order and the when branches must stay aligned.
 */
package com.allalix.career.school.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allalix.career.CareerClickUtil
import com.allalix.career.EntranceItem
import com.allalix.career.R
import com.allalix.career.elective.activity.GuideVideoActivity
import com.allalix.hfs.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_acreer_cpjd.*

class CareerCpjdFragment : BaseFragment() {
    // Runs only while the fragment is attached; with no activity nothing is set up.
    private fun setCpjdData() {
        // the entrance view is looked up on the host activity
        activity?.run {
            entrCpjd.apply {
                // Colour and typeface are shared by all five items.
                val entrTextColor = Color.parseColor("#404040")
                val typeface = Typeface.DEFAULT_BOLD
                // The list order fixes the positions 0 to 4 that the click handler maps to videos;
                // reordering here without changing the when below opens the wrong video.
                setNewData(mutableListOf<EntranceItem>().apply {
                    add(
                        EntranceItem(
                            R.drawable.career_icon_zbd_jd,
                            "生涯准备度测评解读",
                            0,
                            entrTextColor,
                            typeface
                        )
                    )
                    add(
                        EntranceItem(
                            R.drawable.career_icon_xgbg_jd,
                            "性格测评解读",
                            0,
                            entrTextColor,
                            typeface
                        )
                    )
                    add(
                        EntranceItem(
                            R.drawable.career_icon_xqbg_jd,
                            "职业兴趣测评解读",
                            0,
                            entrTextColor,
                            typeface
                        )
                    )
                    add(
                        EntranceItem(
                            R.drawable.career_icon_qnbg_jd,
                            "潜能测试解读",
                            0,
                            entrTextColor,
                            typeface
                        )
                    )
                    add(
                        EntranceItem(
                            R.drawable.career_icon_zhwd_jd,
                            "综合维度解读",
                            0,
                            entrTextColor,
                            typeface
                        )
                    )
                })
                // Binds only the icon and name of each item; the colour and typeface fields are
                // not applied in this callback.
                setOnConvert { viewHolder, entranceItem ->
                    viewHolder.setImageResource(R.id.ivIcon, entranceItem.resId)
                    viewHolder.setText(R.id.tvName, entranceItem.name)

                    // The click handler is registered inside the bind callback, so it is set again
                    // every time an item is bound.
                    setOnItemClickListener { _, position ->
                        activity?.let {
                            // The five flags are passed through unchanged. The lambda opens the
                            // VIP entry through CareerClickUtil.showVipEntry, and
                            // checkCareerAccess decides when it runs. A false result opens no
                            // video.
                            if (CareerClickUtil.checkCareerAccess(
                                    it,
                                    false,
                                    false,
                                    true,
                                    false,
                                    false
                                ) { _ ->
                                    CareerClickUtil.showVipEntry(it, true)
                                }) {

                                // Positions 0 to 3 pick their own title and video; any other
                                // position, including 4, falls to the last entry.
                                when (position) {
                                    0 -> {
                                        // Each start call passes the same title as the matching
                                        // item, so the video page is labelled like the tapped
                                        // entry.
                                        GuideVideoActivity.start(
                                            getFragmentContext(), "生涯准备度测评解读",
                                            "https://ayx-hfs.bj.bcebos.com/sxb/video/xk/2.mp4"
                                        )
                                    }
                                    1 -> {
                                        GuideVideoActivity.start(
                                            getFragmentContext(), "性格测评解读",
                                            "https://ayx-hfs.bj.bcebos.com/sxb/video/xk/3.mp4"
                                        )
                                    }
                                    2 -> {
                                        GuideVideoActivity.start(
                                            getFragmentContext(), "职业兴趣测评解读",
                                            "https://ayx-hfs.bj.bcebos.com/sxb/video/xk/4.mp4"
                                        )
                                    }
                                    3 -> {
                                        GuideVideoActivity.start(
                                            getFragmentContext(), "潜能测试解读",
                                            "https://ayx-hfs.bj.bcebos.com/sxb/video/xk/5.mp4"
                                        )
                                    }
                                    else -> {
                                        GuideVideoActivity.start(
                                            getFragmentContext(), "综合维度解读",
                                            "https://ayx-hfs.bj.bcebos.com/sxb/video/xk/6.mp4"
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    // Data is set here because the entrance view must already exist in the activity's view
    // hierarchy.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCpjdData()
    }

    // Inflates against the container without attaching, leaving the attach to the fragment
    // manager.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_acreer_cpjd, container, false)

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Takes no arguments; the fragment needs no state from its creator.
         */
        fun newInstance(): CareerCpjdFragment {
            val fragment = CareerCpjdFragment()
            return fragment
        }
    }
}
