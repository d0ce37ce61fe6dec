/*
 * Shows two grids of entrance tiles and fills them from a menu list that a presenter loads.
 * onViewCreated sets how each grid draws and handles taps, starts the load, then shows or hides
 * the membership tips. When the presenter calls showSchoolList, each menu is stored by its
 * function type, and tiles are built for types 1 and 3 in one grid and types 5, 7 and 6 in the
 * other. A tap that passes the access check opens the video screen with the menu id held in the
 * tile. View lookups go through findCachedView, whose cache is emptied in onDestroyView.
 */
package com.allalix.career.school.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.allalix.career.CareerClickUtil
import com.allalix.career.EntranceItem
import com.allalix.career.EntranceView
import com.allalix.career.R
import com.allalix.career.school.CareerSchoolPresenter
import com.allalix.career.school.CareerSchoolView
import com.allalix.career.school.activity.CareerVideoActivity
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.utils.CommonUtils
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity
import com.allalix.yxrequest.career.school.entity.Menu

class CareerSchoolFragment : BaseFragment(), CareerSchoolView {

    /**
     * Keyed by function type. Only the first menu seen for a type is kept, and entries are never
     * removed, so a later load cannot replace a type that is already stored.
     */
    private val menuMap: HashMap<Int, Menu> = linkedMapOf()

    /**
     * Created lazily by findCachedView and emptied when the view is destroyed.
     */
    private var mViewCache: HashMap<Int, View?>? = null

    companion object {
        fun newInstance(): CareerSchoolFragment {
            val fragment = CareerSchoolFragment()
            return fragment
        }
    }

    private fun initYxzyView() {
        activity?.let {
            val rvView = it.findViewById<EntranceView>(R.id.tvYxzy)
            // Nothing happens unless checkCareerAccess returns true and the tile's extra is a
            // String id.
            rvView.setOnItemClickListener { item, _ ->
                activity?.let { activity ->
                    if (CareerClickUtil.checkCareerAccess(activity, false, false)) {
                        val id = item?.extra as? String?
                        if (id != null) {
                            // The tile type is passed on, so the video screen receives the menu's
                            // function type.
                            CareerVideoActivity.start(this@CareerSchoolFragment.getActivity(), id, item!!.type, item.name)
                        }
                    }
                }
            }

            rvView.setOnConvert { holder, item ->
                val imgView = holder.getView<ImageView>(R.id.ivIcon)
                when (item.type) {
                    5 -> imgView.setImageResource(R.drawable.icon_dxjs)
                    7 -> imgView.setImageResource(R.drawable.icon_xzy)
                    else -> imgView.setImageResource(R.drawable.icon_rmzy)
                }
                val rlRoot = holder.getView<RelativeLayout>(R.id.rlRoot)
                // With three columns, positions 0 and 3 align left, 2 and 5 align right ((2+1)%3
                // == 0), and 1 and 4 stay centred.
                val gravity = when {
                    (holder.adapterPosition % 3) == 0 -> Gravity.LEFT
                    ((holder.adapterPosition + 1) % 3) == 0 -> Gravity.RIGHT
                    else -> Gravity.CENTER
                }
                rlRoot.gravity = gravity
                holder.getView<TextView>(R.id.name).text = item.name
            }
        }
    }



    private fun updateVipTips() {
        activity?.let { activity ->
            val isVip = HfsApp.getInstance().isStudentClient || UserInfoSPCache.getVipLevel() > 2
            activity.findViewById<TextView>(R.id.tvNotVipCollegeTip).visibility = if (isVip) View.GONE else View.VISIBLE
            activity.findViewById<TextView>(R.id.tvNotVipNewExamTip).visibility = if (isVip) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns null when no menu of that type has arrived, so callers skip that tile. The extra
     * carries the menu _id that the click handlers read.
     */
    private fun createEntranceItem(fuctionKey: Int): EntranceItem?{
        return menuMap[fuctionKey]?.let {
            EntranceItem(R.drawable.icon_ngk_sy, it.name, fuctionKey, extra = it._id)
        }
    }

    private fun initNewExamVideo() {
        activity?.let { activity ->
            val rvNewExamVideo = activity.findViewById<EntranceView>(R.id.rvNewExamVideo)
            rvNewExamVideo.setOnConvert { holder, item ->
                holder.getView<ImageView>(R.id.ivIcon).apply {
                    // The icon size is written into the existing layout params on every bind, so
                    // recycled holders keep the 160x110 dp size.
                    layoutParams.width = CommonUtils.dpToPx(160f)
                    layoutParams.height = CommonUtils.dpToPx(110f)
                    when (item.type) {
                        1 -> setImageResource(R.drawable.icon_ngk_sy)
                        3 -> setImageResource(R.drawable.icon_ngk_zcjd)
                        else -> setImageResource(R.drawable.icon_ngk_sy)
                    }
                }
                holder.getView<RelativeLayout>(R.id.rlRoot).let {
                    // Two columns: odd positions align right and even positions align left.
                    it.gravity = when {
                        (holder.adapterPosition % 2) != 0 -> Gravity.RIGHT
                        else -> Gravity.LEFT
                    }
                }
                holder.getView<TextView>(R.id.name).text = item.name
            }
            // Same gate as the other grid: both an access check and a String id are required
            // before the video screen opens.
            rvNewExamVideo.setOnItemClickListener { item, _ ->
                this@CareerSchoolFragment.activity?.let { activity ->
                    if (CareerClickUtil.checkCareerAccess(activity, false, false)) {
                        val id = item?.extra as? String?
                        if (id != null) {
                            CareerVideoActivity.start(activity, id, item!!.type, item.name)
                        }
                    }
                }
            }
        }
    }



    override fun showSchoolList(data: CareerSchoolListEntity?) {
        data?.menuList?.forEach {
            if (!menuMap.keys.contains(it.functionType)) {
                // apply changes the stored menu in place, copying the parent's function type onto
                // every sub menu.
                menuMap.put(it.functionType, it.apply {it.subMenu?.takeIf { it.isNotEmpty() }?.forEach { subMenu ->
                    subMenu.functionType = it.functionType
                } })
            }

        }
        // Needs the view to exist; findCachedView returns null before onViewCreated or after
        // onDestroyView, and the list update is then skipped.
        val rvNewExamVideo = findCachedView(R.id.rvNewExamVideo) as? EntranceView ?: return
        // Tiles are added in the order 1, then 3. A missing type is simply left out, so the list
        // may hold zero, one or two tiles.
        ArrayList<EntranceItem>().let {
            createEntranceItem(1)?.let {
                entranceItem->
                it.add(entranceItem)
            }
            createEntranceItem(3)?.let {
                entranceItem->
                it.add(entranceItem)
            }
            rvNewExamVideo.setNewData(it)
        }
        // If the first grid was found but this one was not, the method returns here after updating
        // only the first grid.
        val tvYxzy = findCachedView(R.id.tvYxzy) as? EntranceView ?: return
        // The order 5, 7, 6 fixes the tile positions, and so also the left, centre and right
        // alignment set by the converter.
        ArrayList<EntranceItem>().let {
            createEntranceItem(5)?.let {
                entranceItem->
                it.add(entranceItem)
            }
            createEntranceItem(7)?.let {
                entranceItem->
                it.add(entranceItem)
            }
            createEntranceItem(6)?.let {
                entranceItem->
                it.add(entranceItem)
            }
            tvYxzy.setNewData(it)
        }
    }

    override fun showEmpty() {

    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_career_school, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNewExamVideo()
        initYxzyView()
        // A null parameter id asks the presenter for the top-level list.
        loadSchoolData(null)
        updateVipTips()
    }

    fun loadSchoolData(parameterId:String?){
        // A new presenter is created on every call, with this fragment as its view.
        CareerSchoolPresenter(this).loadSchoolList(parameterId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views stops them from being returned after the layout is inflated
        // again.
        clearViewCache()
    }

    override fun clearViewCache() {
        mViewCache?.clear()
    }

    /**
     * A null result is stored but counts as a miss, so the lookup runs again next time. Before
     * onViewCreated or after onDestroyView, getView() is null and this returns null.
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
}
