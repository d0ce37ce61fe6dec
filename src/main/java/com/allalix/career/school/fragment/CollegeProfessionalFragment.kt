/*
 * 院校专业页：顶部 banner 加一排三个入口。onActivityCreated sizes the banner and then fills the entrance row. Each
 * entrance tap runs the career access check and then dispatches on the item's type. Banner content
 * arrives separately through setBanners, which needs the view to exist already.
 */
package com.allalix.career.school.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.stx.xhb.xbanner.XBanner
import com.allalix.career.CareerClickUtil
import com.allalix.career.EntranceItem
import com.allalix.career.EntranceView
import com.allalix.career.R
import com.allalix.career.voluntaryfill.activity.CollegeLibraryActivity
import com.allalix.career.voluntaryfill.activity.MajorClassifyActivity
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.score.helper.MainData
import com.allalix.utils.CommonUtils
import kotlinx.android.synthetic.main.fragment_college_professional.*

/**
 * 院校专业 Fragment
 *
 */

class CollegeProfessionalFragment : BaseFragment() {


    companion object {
        fun newInstance(): CollegeProfessionalFragment {
            val fragment = CollegeProfessionalFragment()

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_college_professional, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The banner height is 40% of the screen width less two 14dp margins; for example, 1080px
        // wide at density 3 gives (1080 − 84) × 0.4 = 398.4, which is truncated to 398px.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, (((CommonUtils.getScreenWidth(
                activity
            )) - 2 * CommonUtils.dp2px(14F)) * 0.4).toInt()
        )
        banner?.layoutParams = params
        initInfoView()
    }

    /**
     * 一排三个 功能三个
     */
    private fun initInfoView() {
        // The third argument is the type used for dispatch, not the position: 2 opens the college
        // library, 0 the major classification, and 1 falls to the else branch.
        val newData = ArrayList<EntranceItem>().apply {
            add(EntranceItem(R.drawable.icon_yxk, "院校库", 2))
            add(EntranceItem(R.drawable.icon_zhuanyeku, "专业库", 0))
            add(EntranceItem(R.drawable.icon_zyk, "职业库", 1))
        }
        infoView.setNewData(newData)
        infoView.setOnConvert { helper, item ->
            helper?.setText(R.id.name, item?.name)
            // The !! throws if the bound item is null.
            helper?.setImageResource(R.id.ivIcon, item?.resId!!)
        }
        infoView.setOnItemClickListener { entranceItem, _ ->
            activity?.let {
                // A null item or a failed access check ends the tap without navigating.
                if (entranceItem != null && CareerClickUtil.checkCareerAccess(it, false, false)) {
                    when (entranceItem.type) {
                        0 -> {
                            activity?.startActivity(
                                Intent(
                                    activity,
                                    MajorClassifyActivity::class.java
                                )
                            )
                        }
                        2 -> { // 院校库
                            activity?.startActivity(
                                Intent(
                                    activity,
                                    CollegeLibraryActivity::class.java
                                )
                            )
                        }
                        else -> { // 职业库 h5
                            // Any type other than 0 or 2 lands here and opens the web view on the
                            // professionLibrary route.
                            activity?.let { act ->
                                val intent = Intent(act, WebViewActivity::class.java)
                                intent.putExtra("url", Constants.getH5Url("#/professionLibrary"))
                                act.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Autoplay is on only when there are at least two banners; a single banner stays still.
    fun setBanners(banners: List<MainData>) { // 设置banner
        banner.run {
            setAutoPlayAble(banners.size > 1)
            setIsClipChildrenMode(true)
            val layoutId = R.layout.banner
            setBannerData(layoutId, banners)
        }
    }


}
