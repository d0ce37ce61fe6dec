/*
 * Shows a two-column grid of course sections for one parameter id and sends taps beyond a free
 * limit to the VIP page. newInstance stores the id and a function type in the arguments.
 * onViewCreated attaches the adapter, starts the presenter load, and derives maxFreeIndex from the
 * function type. showSchoolList flattens every entry's sections into the adapter. The
 * refreshAdapter subscriber then writes the new study count onto the section that was tapped last.
 */
package com.allalix.career.school.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allalix.career.CareerClickUtil
import com.allalix.career.R
import com.allalix.career.school.CareerSchoolPresenter
import com.allalix.career.school.CareerSchoolView
import com.allalix.career.school.activity.CareerSchoolSectionActivity
import com.allalix.career.school.adapter.SectionsAdapter
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.preference.StudentInfoSPCache
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.utils.UmengEvent
import com.allalix.page.YxPage1A
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity
import com.allalix.yxrequest.career.school.entity.CareerXtPlayEntity
import com.allalix.yxrequest.career.school.entity.Section
import org.greenrobot.eventbus.Subscribe

class CareerVideoFragment(): BaseFragment(),CareerSchoolView {
    /**
     * The highest position that opens without VIP. null means there is no limit.
     */
    private var maxFreeIndex: Int? = 0
    private val adapter: SectionsAdapter = SectionsAdapter()

    private var mViewCache: HashMap<Int, View?>? = null

    /**
     * The position of the last tapped section, used later by refreshAdapter to know which row to
     * update.
     */
    private var currentPosition: Int = 0

    companion object {
        const val PARAMETER_ID="parameterId"
        const val FUNCTION_TYPE="functionType"
        fun newInstance(parameterId: String?,functionType:Int=0): CareerVideoFragment {
            val fragment = CareerVideoFragment()
            val args = Bundle().apply {
                // A null id is stored as an empty string, so onViewCreated still calls loadData
                // for fragments built here.
                putString(PARAMETER_ID,parameterId?:"")
                putInt(FUNCTION_TYPE,functionType)
            }
            fragment.arguments=args
            return fragment
        }
    }

    init {
        adapter.apply {
            setOnItemClickListener { adapter, _, position ->
                (adapter.getItem(position) as? Section)?.let {
                    val name = it.name
                    // The analytics event is logged on every tap, before the free limit is
                    // checked.
                    UmengEvent.onEvent(requireActivity(), "sygh_syxt_Bck")
                    currentPosition = position
                    // For example, with maxFreeIndex 2, positions 0 to 2 open the section and
                    // position 3 goes to VIP. When it is null, takeIf is skipped and the section
                    // always opens.
                    maxFreeIndex?.takeIf {
                        position > it
                    }?.let {
                        CareerClickUtil.navigateToVip( this@CareerVideoFragment.activity)
                    } ?: CareerSchoolSectionActivity.start(it.coverImg, it.id, name, it.charterNo, requireActivity())
                }
            }
        }
    }

    override fun showSchoolList(data: CareerSchoolListEntity?) {
        // The sections of every entry are gathered in order and shown together.
        data?.list?.let { list ->
            adapter.setNewData(ArrayList<Section>().apply {
                // Sections keep their entry order, so grid positions, and with them the free
                // limit, follow the server's order.
                list.forEach { addAll(it.sections) }
            })
        }
    }


    /**
     * Makes the empty page visible. Nothing in this class hides it again.
     */
    override fun showEmpty() {
        (findCachedView(R.id.pageEmpty) as? YxPage1A)?.visibility = View.VISIBLE
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_career_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(R.id.recyclerView).apply {
            this as RecyclerView
            val layoutManager = GridLayoutManager(context, 2)
            this.layoutManager = layoutManager
            this.adapter = this@CareerVideoFragment.adapter
        }
        arguments?.let {
            it.getString(PARAMETER_ID)?.let {
                loadData(it)
            }
            // This runs after the load has started. That is fine because the gate is only read
            // when a section is tapped.
            updateMaxFreeIndex(it.getInt(FUNCTION_TYPE))
        }

    }

    @Subscribe
    fun refreshAdapter(result: CareerXtPlayEntity) {
        // A null browse count skips the update entirely.
        result.browseCount?.toLong()?.let {
            adapter.apply {
                // The bounds check skips the update when the list has shrunk since the tap.
                // Because currentPosition starts at 0, an event that arrives before any tap
                // updates the first section.
                if (data.size-1>=currentPosition){
                    (data[currentPosition] as Section).apply {
                        studyingNum=it
                        notifyItemChanged(currentPosition)
                    }
                }
            }
        }
    }

    fun loadData(parameterId:String?){
        CareerSchoolPresenter(this).loadSchoolList(parameterId)
    }

    /**
     * Type 2 allows only position 0 unless the user has full access or a VIP level above 2. Types
     * 1 and 3 to 7 allow positions 0 to 2 unless the VIP level is above 2. Any other type,
     * including the default 0, has no limit.
     */
    private fun updateMaxFreeIndex(functionType: Int):Unit{
        when (functionType) {
            2 -> {
                maxFreeIndex = if (StudentInfoSPCache.hasFullAccess() || UserInfoSPCache.getVipLevel() > 2) null else 0
            }
            1, 3, 4, 5, 6, 7 -> {
                maxFreeIndex = if (UserInfoSPCache.getVipLevel() > 2) null else 2
            }
            else -> {
                maxFreeIndex = null
            }
        }
    }

    override fun clearViewCache() {
        mViewCache?.clear()
    }

    /**
     * A null result counts as a miss and is looked up again. This returns null while getView() is
     * null.
     */
    override fun findCachedView(id: Int): View? {
        if (mViewCache == null) {
            mViewCache = HashMap<Int, View?>()
        }
        var view = mViewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            mViewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
