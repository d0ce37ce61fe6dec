/*
 * Shows a list of video items limited to those whose ids appear in the sub-menus of menus with
 * function type 2. When the activity is created, loadData builds a CareerSchoolPresenter with this
 * fragment as its view and asks it for the school list. The presenter answers through
 * showSchoolList, which filters the items, builds the adapter with its two click paths and
 * attaches it to the recycler view. A section click opens the section screen for VIP users and the
 * VIP entry otherwise. A child click opens the video screen once the career access check passes.
 */
package com.allalix.career.school.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.CareerClickUtil
import com.allalix.career.R
import com.allalix.career.school.CareerSchoolPresenter
import com.allalix.career.school.CareerSchoolView
import com.allalix.career.school.activity.CareerSchoolSectionActivity
import com.allalix.career.school.activity.CareerVideoActivity
import com.allalix.career.school.adapter.CareerSchoolVideoAdapterNew
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.utils.UmengEvent
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity
import com.allalix.yxrequest.career.school.entity.ItemData
import com.allalix.yxrequest.career.school.entity.SubMenu
import kotlinx.android.synthetic.main.fragment_career_recycleview.*

class CareerVideoFragmentNew : BaseFragment(), CareerSchoolView {

    companion object {
        fun newInstance(): CareerVideoFragmentNew {
            val fragment = CareerVideoFragmentNew()
            return fragment
        }
    }

    private var  adapter : CareerSchoolVideoAdapterNew? = null
    private  val TAG = "CareerVideoFragmentNew"

    // Keeps each accepted item by its id in insertion order; a repeated id overwrites the earlier
    // entry but keeps its original position.
    private val itemDataMap : HashMap<String,ItemData> = LinkedHashMap()
    override fun showEmpty() {
    }

    override fun showSchoolList(entity: CareerSchoolListEntity?) {
        if(entity!=null){
            val ids = ArrayList<String>()
            val itemList = ArrayList<ItemData>()
            // Collects every sub-menu id under type-2 menus; duplicates are kept, and contains
            // below scans the whole list for each item.
            entity.menuList.filter {
                it.functionType==2
            }.forEach {
                it.subMenu.forEach{
                    ids.add(it._id)
                }
            }
            // Items keep the order of entity.list, not of the menus: with sub-menu ids [a, b] and
            // list [b, c, a], itemList becomes [b, a].
            entity.list.forEach { itemData ->

                if(ids.contains(itemData.id)){
                    itemDataMap[itemData.id] = itemData
                    itemList.add(itemData)
                }
            }
            // The first lambda handles a section tap; isVip decides between opening the section
            // and showing the VIP entry, and a null section does nothing.
            adapter = CareerSchoolVideoAdapterNew({ section, isVip ->
                activity?.let { act ->
                    if (isVip) {
                        section?.let {
                            val name = it.name
                            // The event is logged only on the VIP path with a non-null section,
                            // right before navigating.
                            UmengEvent.onEvent(requireActivity(), "sygh_syxt_Bck")
                            CareerSchoolSectionActivity.gotoActivity(
                                it.coverImg,
                                it.id,
                                name,
                                it.charterNo,
                                act
                            );

                        }
                    } else {
                        CareerClickUtil.showVipEntry(act, true)
                    }
                }
            }, itemList)
            adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    i: Int
                ) {
                    activity?.let {activity ->
                        if (CareerClickUtil.checkCareerAccess(activity, false, false)){
                            // Rows whose item is not a SubMenu are ignored, as is any tap that
                            // fails the access check.
                            val item = adapter.getItem(i) as? SubMenu
                            item?.let {
                                CareerVideoActivity.gotoActivity(activity,it._id,it.functionType,it.name)
                            }
                        }
                    }
                }

            })
        }

        // When entity is null, the adapter left from an earlier call (or null on the first call)
        // is attached instead.
        activity?.let {

            it.recycleView.layoutManager = LinearLayoutManager(it)
            it.recycleView!!.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null charter number is passed on the first load.
        loadData(null)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_career_recycleview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Each call creates a new presenter, so repeated calls issue separate requests that each end
    // in showSchoolList.
    fun loadData(charterNo:String?){
        val schoolPresenter = CareerSchoolPresenter(this);
        schoolPresenter.loadSchoolList(charterNo)
    }


}
