/*
 * Builds a screen of two entry grids: onCreateView inflates the layout, and onActivityCreated runs
 * after it, so the synthetic functionView and queryView lookups resolve, then fills both grids
 * with EntranceItem entries and sets their click listeners. Each listener ignores null items and
 * gates every click through CareerClickUtil.checkCareerAccess with checkVip false before doing
 * anything. The item's numeric type, not its position or name, picks the branch, so each type in a
 * list must match a branch in that list's when. Targets are either native activities, mostly after
 * logging an analytics event, or WebViewActivity loading an H5 route.
 */
package com.allalix.career.school.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.career.CareerClickUtil
import com.allalix.career.CareerDialog
import com.allalix.career.EntranceItem
import com.allalix.career.R
import com.allalix.career.batchline.BatchLineActivity
import com.allalix.career.cwb.activity.QueryCwbActivity
import com.allalix.career.intelligentfill.IntelligentFillActivity
import com.allalix.career.level.LevelQueryActivity
import com.allalix.career.simulationfill.activity.SimulationFillActivity
import com.allalix.career.voluntaryfill.activity.QueryUniversityByRankOrScoreActivity
import com.allalix.hfs.Constants
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.utils.UmengEvent
import kotlinx.android.synthetic.main.fragment_volunteer_fill.*
import java.util.ArrayList

class VolunteerFillFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments and puts nothing in a Bundle; all content is built in
         * onActivityCreated rather than from fragment arguments.
         */
        fun newInstance(): VolunteerFillFragment = VolunteerFillFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Top grid of four entries, each with its own colour and a bold typeface; their types run
        // 0 to 3, and each has a matching branch in the listener below.
        with(functionView) {
            setNewData(ArrayList<EntranceItem>().apply {
                add(EntranceItem(
                        resId = R.drawable.zytb_img_lqgl,
                        name = "录取概率",
                        type = 0,
                        color = Color.parseColor("#569CFA"),
                        typeface = Typeface.DEFAULT_BOLD
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_img_ccwb,
                        name = "测冲稳保",
                        type = 1,
                        color = Color.parseColor("#FE715F"),
                        typeface = Typeface.DEFAULT_BOLD
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_img_zntb,
                        name = "智能填报",
                        type = 2,
                        color = Color.parseColor("#FE8000"),
                        typeface = Typeface.DEFAULT_BOLD
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_img_mntb,
                        name = "模拟填报",
                        type = 3,
                        color = Color.parseColor("#736BFE"),
                        typeface = Typeface.DEFAULT_BOLD
                ))
            })
            // The body runs only while the fragment has a host activity, so a click after
            // detaching does nothing. A null item or a failed access check returns from the lambda
            // before any event is logged or any screen opened.
            setOnItemClickListener { data, _ ->
                activity?.let { activity ->
                    if (data == null || !CareerClickUtil.checkCareerAccess(activity, checkVip = false)) {
                        return@setOnItemClickListener
                    }
                    when (data.type) {
                        0 -> activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                            // The from parameter is 2 when the app runs as the parent client and 1
                            // otherwise; for example, a parent client opens
                            // #/admitProbability?from=2. Unlike types 1 to 3, this branch logs no
                            // analytics event.
                            putExtra("url", Constants.getH5Url("#/admitProbability?from=${if (HfsApp.getInstance().isParentClient) 2 else 1}"))
                        })
                        1 -> {//测冲稳保
                            // Each native branch logs its event before launching, so the event is
                            // recorded even if the launch then fails.
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Bccwb")
                            QueryCwbActivity.toActivity(context)
                        }
                        2 -> {//智能填报
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Bzntb")
                            IntelligentFillActivity.launch(requireActivity())
                        }
                        3 -> {//模拟填报
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Bmntb")
                            SimulationFillActivity.start(getHostContext())
                        }
                        else -> {
                            val careerDialog = CareerDialog.buildDialog(this@VolunteerFillFragment.activity)
                            careerDialog?.showDialog()
                        }
                    }
                }
            }
        }

        // Bottom grid of six entries that set only icon, name and type, with types 0 to 5; the
        // listener uses the same null and access checks as the top grid.
        with(queryView) {
            setNewData(ArrayList<EntranceItem>().apply {
                add(EntranceItem(
                        resId = R.drawable.zytb_icon_pcx,
                        name = "批次线查询",
                        type = 0
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_icon_fswc,
                        name = "分数位次转化",
                        type = 1
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_icon_twc,
                        name = "同位次考生去向",
                        type = 2
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_icon_tfs,
                        name = "同分数考生去向",
                        type = 3
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_icon_yxzy,
                        name = "意向专业查询",
                        type = 4
                ))
                add(EntranceItem(
                        resId = R.drawable.zytb_icon_yxyx,
                        name = "意向院校查询",
                        type = 5
                ))
            })
            setOnItemClickListener { data, _ ->
                activity?.let { activity ->
                    if (data == null || !CareerClickUtil.checkCareerAccess(activity, checkVip = false)) {
                        return@setOnItemClickListener
                    }
                    // Types 0 to 3 open native screens after logging an event, type 4 opens an H5
                    // page directly, and type 5 reaches the else branch.
                    when (data.type) {
                        0 -> {
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Bpcxcx")
                            BatchLineActivity.launch(getHostContext())
                        }
                        1 -> {//分数位次转化
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Bfswczh")
                            LevelQueryActivity.toActivity(requireActivity())
                        }
                        2 -> {//同位次考生去向
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Btwcksqx")
                            // The same activity handles both rank and score lookups; the second
                            // argument, 2 here and 3 below, equals the item's type and is the only
                            // difference between these two branches.
                            QueryUniversityByRankOrScoreActivity.launch(getHostContext(), 2)
                        }
                        3 -> {//同分数考生去向
                            UmengEvent.onEvent(getHostContext(), "sygh_zytb_Btfsksqx")
                            QueryUniversityByRankOrScoreActivity.launch(getHostContext(), 3)
                        }
                        4 -> {
                            // Builds the H5 route with the same parent-client rule as the top
                            // grid's type 0, giving from=2 for a parent client and from=1
                            // otherwise, and logs no event.
                            activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                putExtra("url", Constants.getH5Url("#/intentionProfession?from=${if (HfsApp.getInstance().isParentClient) 2 else 1}"))
                            })
                        }
                        else -> {
                            // Type 5 opens the intended-college H5 page with the same from rule,
                            // reading the fragment's activity again instead of using the captured
                            // one, so the page opens only if a host activity is still attached.
                            this@VolunteerFillFragment.activity?.let { currentActivity ->
                                val intent = Intent(currentActivity, WebViewActivity::class.java).apply {
                                    putExtra("url", Constants.getH5Url("#/intentionCollege?from=${if (HfsApp.getInstance().isParentClient) 2 else 1}"))
                                }
                                currentActivity.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_volunteer_fill, container, false)
    }

}
