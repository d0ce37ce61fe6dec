/*
 * Shows a list of CollegeInfo entries in a RecyclerView and lets the user move an entry to a
 * numbered slot with a bottom picker, or delete it after a confirmation dialog. onViewCreated
 * reads the list, tbType and zyNum from the arguments and hands the list to BatchMajorAdapter.
 * From then on, the adapter's data is the working list. Each change mutates that list, calls
 * notifyDataSetChanged and posts RefreshVolunteerEvent, plus RefreshTabTitleEvent when an entry is
 * removed. The fragment also subscribes to RefreshMajorEvent to replace or drop an entry's majors.
 */
package com.allalix.career.simulationfill.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.career.R
import com.allalix.career.simulationfill.VolunteerItem
import com.allalix.career.simulationfill.adapter.BatchMajorAdapter
import com.allalix.hfs.base.BaseFragment
import com.allalix.ui.pickerview.builder.YxOptionsPickerBuilder
import com.allalix.ui.pickerview.listener.OnOptionsSelectListener
import com.allalix.ui.pickerview.view.YxOptionsPickerView
import com.allalix.ui.scrolllayout.ScrollableHelper
import com.allalix.yxdnaui.createActivityDialog
import com.allalix.yxdnaui.createFragmentDialog
import com.allalix.yxrequest.career.simulationfill.entity.CollegeInfo
import com.allalix.yxrequest.career.simulationfill.entity.RefreshMajorEvent
import com.allalix.yxrequest.career.simulationfill.entity.RefreshTabTitleEvent
import com.allalix.yxrequest.career.simulationfill.entity.RefreshVolunteerEvent
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_batch_major.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchMajorFragment : BaseFragment(), ScrollableHelper.ScrollableContainer {

    companion object {
        fun newInstance(
            collegeInfoList: List<CollegeInfo>?,
            tbType: Int,
            zyNum: Int
        ): BatchMajorFragment {
            val fragment = BatchMajorFragment()
            val bundle = Bundle()
            // The cast needs a runtime list that implements Serializable, such as ArrayList, or it
            // throws ClassCastException. The three keys must match the ones read in onViewCreated.
            bundle.putSerializable("collegeInfoList", collegeInfoList as Serializable?)
            bundle.putInt("tb_type", tbType)
            bundle.putInt("zy_num", zyNum)
            fragment.arguments = bundle
            return fragment
        }
    }

    var collegeInfoList: ArrayList<CollegeInfo>? = null
    var adapter: BatchMajorAdapter? = null
    private var pickerView: YxOptionsPickerView<VolunteerItem>? = null
    var zyNum: Int = 0
    val majorNames = mutableListOf<String>()
    private val volunteerItems = ArrayList<VolunteerItem>()
    var tbType: Int = 1

    /**
     * Builds zyNum slots numbered from 1 and flags slot i when some entry already has idx == i.
     * For example, zyNum = 3 with entries at idx 1 and 3 flags slots 1 and 3 and leaves slot 2
     * free. If zyNum is 0 the list is empty.
     */
    private fun buildVolunteerItems() {
        volunteerItems.clear()
        val dataList = adapterData
        for (i in 1..zyNum) {
            val item = VolunteerItem()
            // tbType 1 uses the group label and any other value uses the volunteer label, matching
            // the delete dialog's wording.
            item.name = if (tbType == 1) "院校专业组$i" else "志愿$i"
            // With no adapter data, every slot counts as free.
            val titleOccupied = dataList?.any { it.idx == i } ?: false
            if (titleOccupied) {
                item.isHasChoice = true
            }
            volunteerItems.add(item)
        }
    }

    private fun initRecyclerView() {
        adapter = BatchMajorAdapter(collegeInfoList, tbType).apply {
            listener = object : BatchMajorAdapter.OnMajorManageButtonClickListener {
                override fun onSortClick(position: Int) {
                    showBottomVolunteerList(position)
                }

                override fun onDeleteClick(position: Int) {
                    deleteMajor(this@apply, position)
                }
            }
        }
        val recyclerView = majorRv
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun sortAndRefresh() {
        adapterData?.let { list ->
            if (list.size > 1) {
                // Sorting by idx ascending keeps the list's row order in line with the slot
                // numbers after a move or swap.
                list.sortWith(Comparator { data1, data2 -> data1.idx.compareTo(data2.idx) })
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * This is the adapter's own backing list cast to ArrayList, so sorting or editing it changes
     * what the RecyclerView shows.
     */
    val adapterData: ArrayList<CollegeInfo>?
        get() = adapter?.data as ArrayList<CollegeInfo>?

    private fun showBottomVolunteerList(position: Int) {
        val adapterData = adapterData
        val currentCollegeInfo = adapterData?.get(position)
        // idx is 1-based while picker options are 0-based, which is why the checks below compare
        // against currentIdx - 1. A null entry gives 0.
        val currentIdx = currentCollegeInfo?.idx ?: 0
        buildVolunteerItems()

        pickerView =
            YxOptionsPickerBuilder(
                activity,
                OnOptionsSelectListener { options1, _, _, _ ->
                    val volunteerItem = volunteerItems[options1]
                    // An occupied slot other than the entry's own slot asks to swap the two
                    // entries. Choosing the slot the entry already holds does nothing.
                    if (volunteerItem.isHasChoice && options1 != currentIdx - 1) {
                        val act = activity
                        if (act != null) {
                            createActivityDialog(act) {
                                content = "是否确定将两个志愿互换位置？"
                                cancelable = false
                                positiveButton("确定", true) {
                                    // Trace: the current entry has idx 2 and the user picks option
                                    // 0 (slot 1), held by an entry with idx 1. The current entry
                                    // gets 1, the other gets 2, and the sort moves the current
                                    // entry to the top.
                                    val collegeInfo = adapterData?.firstOrNull { item ->
                                        item.idx - 1 == options1
                                    }
                                    // If no entry holds the chosen slot, the current entry's idx
                                    // becomes -1.
                                    currentCollegeInfo?.idx = collegeInfo?.idx ?: -1
                                    collegeInfo?.idx = currentIdx
                                    sortAndRefresh()
                                    EventBus.getDefault().post(RefreshVolunteerEvent(true))
                                }
                                negativeButton("取消")
                            }?.show()
                        }
                    } else {
                        if (options1 != currentIdx - 1) {
                            // A free slot simply reassigns idx, so picking option 2 sets idx 3.
                            currentCollegeInfo?.idx = options1 + 1
                            sortAndRefresh()
                            EventBus.getDefault().post(RefreshVolunteerEvent(true))
                        }
                    }
                    // The reference is dropped after each selection. Every time the sort button is
                    // clicked, a new picker is built.
                    pickerView = null
                })
                .setTitleText("")
                .setCancelColor(ContextCompat.getColor(getHostContext(), R.color.c25))
                .setSubmitColor(ContextCompat.getColor(getHostContext(), R.color.r25))
                .setDividerColor(ContextCompat.getColor(getHostContext(), R.color.c04))
                .setTextColorCenter(Color.BLACK)
                .setOutSideCancelable(true)
                .setContentTextSize(20)
                .build()
        pickerView?.setPicker(volunteerItems)
        // Preselects the entry's current slot. An idx of 0 passes -1.
        pickerView?.setSelectOptions(currentIdx - 1)
        pickerView?.show()
    }

    override fun getScrollableView(): View {
        return majorRv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limits delivery of RefreshMajorEvent to
        // the fragment's lifetime. Until the view and adapter exist, refreshMajor's safe calls do
        // nothing.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_batch_major, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // These keys and defaults must match newInstance. tbType falls back to 1 and zyNum to
            // 0.
            collegeInfoList = it.getSerializable("collegeInfoList") as ArrayList<CollegeInfo>?
            tbType = it.getInt("tb_type", 1)
            zyNum = it.getInt("zy_num", 0)
        }
        initRecyclerView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMajor(event: RefreshMajorEvent) {
        val data = adapter?.data
        // An empty majors list removes the entry at event.position and also refreshes the tab
        // titles. Otherwise only that entry's majors are replaced. event.position must be a valid
        // index in the adapter data.
        if (event.majors.isEmpty()) {
            data?.removeAt(event.position)
            EventBus.getDefault().post(RefreshTabTitleEvent(true))
        } else {
            data?.get(event.position)?.majors = event.majors
        }
        adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(RefreshVolunteerEvent(true))
    }

    private fun deleteMajor(adapter: BatchMajorAdapter, position: Int) {
        createFragmentDialog(this) {
            content = if (adapter.tbType == 1) {
                "是否确认删除该院校专业组"
            } else {
                "是否确认删除该志愿。"
            }
            positiveButton("确定") {
                val data = adapter.data
                // remove takes the element, not the index, so it removes the first element equal
                // to data[position].
                data.remove(data[position])
                adapter.notifyDataSetChanged()
                EventBus.getDefault().post(RefreshVolunteerEvent(true))
                // Both events are posted so that listeners refresh after a deletion, the same way
                // refreshMajor does when it drops an entry.
                EventBus.getDefault().post(RefreshTabTitleEvent(true))
            }
            negativeButton {}
        }.show()
    }
}
