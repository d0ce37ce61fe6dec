/*
 * Shows the user's stored wish-major list and lets them submit it to get an elective report, or
 * opens that report once the elective state is 6. Arguments read in onCreate set the state, index
 * and rank. The wish majors are read again as JSON from UserInfoSPCache each time they are needed,
 * so that cached JSON is what the list, the commit button, the delete step and the submission all
 * share. onActivityCreated builds the presenter, the views and the list in that order, and
 * onResume and RefreshMajorEvent reload the list. A confirmElective call reports back through
 * showResult, which clears the cache and posts Refresh.
 */
package com.allalix.career.elective.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.allalix.button.YxButton
import com.allalix.career.R
import com.allalix.career.elective.activity.ElectiveWebViewActivity
import com.allalix.career.elective.activity.IntelligentElectiveContentActivity
import com.allalix.career.elective.activity.IntelligentRecommendationActivity
import com.allalix.career.elective.activity.SubjectSearchQueryActivity
import com.allalix.career.elective.adapter.WishMajorAdapter
import com.allalix.career.elective.contract.DisciplineOrientationView
import com.allalix.career.elective.presenter.DisciplineOrientationPresenter
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.utils.JsonUtils
import com.allalix.ui.dialog.YxBottomDialog
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.elective.entity.Refresh
import com.allalix.yxrequest.career.elective.entity.RefreshMajorEvent
import com.allalix.yxrequest.career.elective.entity.WishMajor
import com.allalix.yxrequest.career.elective.request.ElectiveConfirmReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DisciplineOrientationFragment : BaseFragment(), DisciplineOrientationView {

    // 6 means the elective is finished and the report can be viewed
    private var electiveState = 5

    /**
     * The whole list is passed to the major-map web page, but only its first element goes to the
     * recommendation screen; it stays empty unless arguments or updateElectiveState replace it.
     */
    private var rank = arrayListOf<Int>()

    /**
     * Inserted as the index query parameter of the report URL built in openChooseReport.
     */
    private var index = 0

    /**
     * Assigned in initRecyclerView, which runs after initView. The edit and delete listeners touch
     * it only when clicked, which is after it has been set.
     */
    private lateinit var wishMajorAdapter: WishMajorAdapter

    /**
     * Built with this fragment as its view, so confirmElective results come back through
     * showResult.
     */
    lateinit var presenter: DisciplineOrientationPresenter


    companion object {
        const val electiveStateKey = "key_elective_state"
        const val rankKey = "key_rank"
        const val indexKey = "key_index"

        /**
         * The three values are stored under the companion keys and read back under the same keys
         * in onCreate.
         */
        fun newInstance(electiveState: Int, index: Int, rank: ArrayList<Int>?): DisciplineOrientationFragment {
            val fragment = DisciplineOrientationFragment()
            val bundle = Bundle()
            bundle.putInt(electiveStateKey, electiveState)
            bundle.putInt(indexKey, index)
            bundle.putSerializable(rankKey, rank)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_discipline_orientation, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is set up before the views because the commit dialog wired in initView
        // calls it.
        presenter = DisciplineOrientationPresenter(this)
        initView()
        initRecyclerView()
    }

    /**
     * State 6 shows only the report button. Any other value shows the unfinished panel and
     * attaches its listeners, while the report button listener is attached in both cases.
     */
    private fun initView() {
        if (electiveState == 6) {
            requireView().findViewById<RelativeLayout>(R.id.noFinishRl).visibility = View.GONE
            requireView().findViewById<YxButton>(R.id.lookReportBt).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.noFinishRl).visibility = View.VISIBLE
            requireView().findViewById<YxButton>(R.id.lookReportBt).visibility = View.GONE
            updateCommitButton()

            requireView().findViewById<RelativeLayout>(R.id.professionalMapRl).onClick {
                ElectiveWebViewActivity.start(hostContext(), "专业地图", Constants.getSyUrl("#/mdsMap"), rank)
            }
            requireView().findViewById<RelativeLayout>(R.id.searchQueryRl).onClick {
                SubjectSearchQueryActivity.start(hostContext())
            }
            // Does nothing when rank is empty; otherwise it passes only rank[0].
            requireView().findViewById<RelativeLayout>(R.id.intelligentRecommendationRl).onClick {
                if (rank.isNotEmpty()) {
                    IntelligentRecommendationActivity.start(hostContext(), rank[0])
                }
            }

            // Switches the list into delete mode and swaps the edit label for the delete label.
            requireView().findViewById<TextView>(R.id.editWishTv).onClick {
                requireView().findViewById<TextView>(R.id.editWishTv).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.deleteWishTv).visibility = View.VISIBLE
                wishMajorAdapter.updateDeleteMode(true)
            }
            // Leaves delete mode, then takes each entry of the adapter's wishMajors out of the
            // stored list by equality and saves the rest. For example, stored A, B, C with
            // wishMajors holding B is saved as A, C and shown again.
            requireView().findViewById<TextView>(R.id.deleteWishTv).onClick {
                wishMajorAdapter.updateDeleteMode(false)
                val mainMajorList = JsonUtils.fromJson<ArrayList<WishMajor>>(
                        UserInfoSPCache.getWishMajorJson(),
                        object : TypeToken<List<WishMajor>>() {}.type
                )
                for (wishMajor in wishMajorAdapter.wishMajors) {
                    mainMajorList.remove(wishMajor)
                }
                UserInfoSPCache.setWishMajorJson(JsonUtils.toJson(mainMajorList))
                wishMajorAdapter.setNewData(mainMajorList)
                requireView().findViewById<TextView>(R.id.editWishTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.deleteWishTv).visibility = View.INVISIBLE
                updateCommitButton()
            }

            requireView().findViewById<YxButton>(R.id.commitBt).onClick {
                showChoiceTargetDialog()
            }
        }
        requireView().findViewById<YxButton>(R.id.lookReportBt).onClick {
            openChooseReport()
        }
    }

    /**
     * Picks one of three layouts from the stored list size. An empty or null list disables commit,
     * hides the header and shows the notice. Any size other than 6 disables commit but shows the
     * header and the notice. Exactly 6 enables commit and hides the notice; for example, 4 majors
     * leave commit disabled.
     */
    private fun updateCommitButton() {
        val mainMajorList = JsonUtils.fromJson<ArrayList<WishMajor>>(
                UserInfoSPCache.getWishMajorJson(),
                object : TypeToken<List<WishMajor>>() {}.type
        )
        if (mainMajorList.isNullOrEmpty()) {
            requireView().findViewById<YxButton>(R.id.commitBt).isEnabled = false
            requireView().findViewById<RelativeLayout>(R.id.myWishMajorTvRl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.commitNoticeTv).visibility = View.VISIBLE
        } else if (mainMajorList.size != 6){
            requireView().findViewById<YxButton>(R.id.commitBt).isEnabled = false
            requireView().findViewById<RelativeLayout>(R.id.myWishMajorTvRl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.commitNoticeTv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<YxButton>(R.id.commitBt).isEnabled = true
            requireView().findViewById<RelativeLayout>(R.id.myWishMajorTvRl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.commitNoticeTv).visibility = View.GONE
        }
    }

    /**
     * Opens the report in the generic web view, with index in the query, so index 2 gives index=2
     * in the URL.
     */
    private fun openChooseReport() {
        hostContext().startActivity(Intent(hostContext(), WebViewActivity::class.java).apply {
            putExtra("url",
                    Constants.getSyUrl("#/ChooseReport?index=$index&toolsId=5d0756f46891bb4e7ab92693&paper_type=6"))
        })
    }

    /**
     * Runs on the main thread whenever a RefreshMajorEvent is posted while this fragment is
     * registered between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMajorList(event: RefreshMajorEvent) {
        refreshWishMajorList()
    }

    /**
     * Reloads the adapter from the cached JSON and then resets the commit button to match.
     */
    private fun refreshWishMajorList() {
        val mainMajorList = JsonUtils.fromJson<ArrayList<WishMajor>>(
                UserInfoSPCache.getWishMajorJson(),
                object : TypeToken<List<WishMajor>>() {}.type
        )
        wishMajorAdapter.setNewData(mainMajorList)
        updateCommitButton()
    }

    /**
     * The five checkboxes act as a single-choice group, and cond stays empty until one is tapped.
     * Each handler sets its own cond value and forces only its own box checked.
     */
    private fun showChoiceTargetDialog() {
        var cond = ""
        val dialog = YxBottomDialog.Builder(hostContext())
        val view = layoutInflater.inflate(R.layout.alert_dialog_choice_target_school, null)
        val bottomDialog = dialog.setContentView(view).build()
        val unlimitedCb = view.findViewById<CheckBox>(R.id.unlimitedCb)
        val is985Cb = view.findViewById<CheckBox>(R.id.is985Cb)
        val is211Cb = view.findViewById<CheckBox>(R.id.is211Cb)
        val isDouble = view.findViewById<CheckBox>(R.id.isDouble)
        val nothingCb = view.findViewById<CheckBox>(R.id.nothingCb)
        val generateReportBt = view.findViewById<YxButton>(R.id.generateReportBt)

        unlimitedCb.onClick {
            cond = "all"
            unlimitedCb.isChecked = true
            is985Cb.isChecked = false
            is211Cb.isChecked = false
            isDouble.isChecked = false
            nothingCb.isChecked = false
        }
        is985Cb.onClick {
            cond = "is985"
            unlimitedCb.isChecked = false
            is985Cb.isChecked = true
            is211Cb.isChecked = false
            isDouble.isChecked = false
            nothingCb.isChecked = false
        }
        is211Cb.onClick {
            cond = "is211"
            unlimitedCb.isChecked = false
            is985Cb.isChecked = false
            is211Cb.isChecked = true
            isDouble.isChecked = false
            nothingCb.isChecked = false
        }
        isDouble.onClick {
            cond = "double"
            unlimitedCb.isChecked = false
            is985Cb.isChecked = false
            is211Cb.isChecked = false
            isDouble.isChecked = true
            nothingCb.isChecked = false
        }
        nothingCb.onClick {
            cond = "normal"
            unlimitedCb.isChecked = false
            is985Cb.isChecked = false
            is211Cb.isChecked = false
            isDouble.isChecked = false
            nothingCb.isChecked = true
        }
        // With no choice made it only shows a toast and keeps the dialog open. Otherwise it
        // submits the time spent, the major ids and the chosen condition, then closes the dialog.
        generateReportBt.onClick {
            val majorList = arrayListOf<String>()
            if (cond.isEmpty()) {
                toast("没有选择目标学校，不能生成选科报告哦")
            } else {
                // The duration is in seconds, counted from the host's startTime; a start of 1000
                // and a now of 1090 give 90.
                val timeStart = System.currentTimeMillis() / 1000
                // The host activity must be an IntelligentElectiveContentActivity, or this cast
                // throws.
                val duration = timeStart - ((activity as IntelligentElectiveContentActivity).startTime())
                val wishMajorList = JsonUtils.fromJson<ArrayList<WishMajor>>(
                        UserInfoSPCache.getWishMajorJson(),
                        object : TypeToken<List<WishMajor>>() {}.type
                )
                // The ids are taken from the stored JSON, so they follow the order the majors were
                // saved in, not the order of the adapter.
                wishMajorList.forEach {
                    majorList.add(it.major_id)
                }
                presenter.confirmElective(ElectiveConfirmReq(duration, majorList, cond))
                bottomDialog.dismiss()
            }
        }
        bottomDialog.show()
    }

    /**
     * On success it switches to the finished layout and opens the report. It then clears the
     * cached wish majors and the pending flag, and posts Refresh for other subscribers. On failure
     * it only shows the server message.
     */
    override fun showResult(result: YxHttpResult<String>) {
        if (result.isSuccess) {
            requireView().findViewById<RelativeLayout>(R.id.noFinishRl).visibility = View.GONE
            requireView().findViewById<YxButton>(R.id.lookReportBt).visibility = View.VISIBLE
            openChooseReport()
            UserInfoSPCache.setWishMajorJson("")
            UserInfoSPCache.setElectivePending(false)
            EventBus.getDefault().post(Refresh())
        } else {
            toast(result.msg)
        }

    }

    /**
     * Creates a new adapter on each call, so calling it again from updateElectiveState drops the
     * old adapter and any delete mode it was in.
     */
    private fun initRecyclerView() {
        val mainMajorList = JsonUtils.fromJson<ArrayList<WishMajor>>(
                UserInfoSPCache.getWishMajorJson(),
                object : TypeToken<List<WishMajor>>() {}.type
        )
        wishMajorAdapter = WishMajorAdapter()
        requireView().findViewById<RecyclerView>(R.id.wishMajorRv).apply {
            layoutManager = LinearLayoutManager(hostContext())
            // The data is set before the adapter is attached, so the first layout already shows
            // the stored majors.
            wishMajorAdapter.setNewData(mainMajorList)
            adapter = wishMajorAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here and is undone in onDestroy, so events reach this fragment for
        // its whole lifetime, including while it has no view.
        EventBus.getDefault().register(this)
        arguments?.let {
            // When a key is missing, getInt returns 0, which replaces the field defaults of 5 and
            // 0.
            electiveState = it.getInt(electiveStateKey)
            index = it.getInt(indexKey)
            rank = it.getSerializable(rankKey) as ArrayList<Int>
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so that changes made to the stored JSON while the fragment was
        // paused show up.
        refreshWishMajorList()
    }

    /**
     * Lets the host change the state and rank after creation. It then reruns initView and
     * initRecyclerView, which attach the listeners again and build a new adapter, while index
     * stays unchanged.
     */
    fun updateElectiveState(electiveState: Int,rank:ArrayList<Int>) {
        this.electiveState = electiveState
        this.rank = rank
        initView()
        initRecyclerView()
    }
}
