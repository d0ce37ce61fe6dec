/*
 * Loads the user's career data and then builds a four-tab ViewPager of career pages.
 * onActivityCreated calls loadCareerInfo. When no career token is stored, it fetches the token,
 * then fetches the WeChat user info, saves both, and only then calls setupViewPager. When a token
 * is already stored, it calls setupViewPager at once. currentPageIndex is shared between
 * setCurrentPage and setupViewPager, so a page asked for before the pager exists is applied once
 * the pager is built.
 */
package com.allalix.career.school.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allalix.career.R
import com.allalix.career.elective.fragment.ChooseCourseGuideFragment
import com.allalix.career.school.UserCareerInfoTask
import com.allalix.career.school.adapter.CareerSchoolAdapter
import com.allalix.hfs.HfsApp
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxdnaui.TabLayout
import com.allalix.yxrequest.users.entity.CareerToken
import com.allalix.yxrequest.users.entity.CareerWxUserInfo

class ShengYaFragment : BaseFragment() {

    /**
     * Set by addChooseCourseGuideFragment during setupViewPager; null until the pager has been
     * built.
     */
    private var chooseCourseGuideFragment: ChooseCourseGuideFragment? = null

    private var careerSchoolFragment: CareerSchoolFragment? = null

    /**
     * Only non-negative values are stored here, by setCurrentPage; setupViewPager reads it to
     * select the starting page.
     */
    private var currentPageIndex: Int = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_career_school, container, false)
    }


    /**
     * Creates a new instance on every call, replaces the field with it and appends it, so in
     * setupViewPager it becomes page 1.
     */
    private fun addChooseCourseGuideFragment(fragments: MutableList<BaseFragment>) {
        chooseCourseGuideFragment = ChooseCourseGuideFragment.newInstance()
        fragments.add(chooseCourseGuideFragment!!)
    }

    private fun setupViewPager() {
        // The titles match the order in which initFragment adds its fragments, positions 0 to 3.
        val tabs = mutableListOf("认识新高考", "选科指导", "志愿填报", "院校专业")
        // Looked up through the host activity; if nothing is found, no adapter is assigned here.
        val viewPager = activity?.findViewById<ViewPager>(R.id.viewPager)
        if (viewPager != null) {
            // Fills the adapter's own fragment list in title order: CareerSchoolFragment, then the
            // course guide, then VolunteerFillFragment, then CollegeProfessionalFragment.
            fun CareerSchoolAdapter.initFragment() {
                val list = this.fragments
                careerSchoolFragment = CareerSchoolFragment.newInstance()
                list.add(careerSchoolFragment!!)
                addChooseCourseGuideFragment(list)
                list.add(VolunteerFillFragment.newInstance())
                list.add(CollegeProfessionalFragment.newInstance())
            }

            // The adapter starts with an empty list and is filled before it is assigned to the
            // pager.
            viewPager.adapter = CareerSchoolAdapter(childFragmentManager, tabs, ArrayList()).apply {
                this.initFragment()
            }
        }
        val tabLayout = view!!.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))

        val pager = view!!.findViewById<ViewPager>(R.id.viewPager)
        // A limit of 3 keeps the three pages beside the current one alive, so all four pages stay
        // created.
        pager.offscreenPageLimit = 3
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only positions 0 to 2 log an event; the fourth tab (position 3) logs nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        UmengEvent.onEvent(obtainContext(), "sygh_zdh_Bsyxt")
                    }
                    1 -> {
                        UmengEvent.onEvent(obtainContext(), "sygh_zdh_Bxkzd")
                    }
                    2 -> {
                        UmengEvent.onEvent(obtainContext(), "sygh_zdh_Bzytb")
                    }
                }
            }
        })

        // Clamps the stored index to the page count. With 4 pages and an index of 9, min gives 4,
        // and ViewPager then limits it to the last page, 3. With no adapter the count is 0.
        val position = Math.min(currentPageIndex, pager.adapter?.count ?: 0)
        pager.currentItem = position
    }


    fun setCurrentPage(n: Int) {
        // Negative indexes are ignored; otherwise the index is stored even if the pager is not
        // ready yet.
        if (n < 0) return
        currentPageIndex = n
        val pager = view?.findViewById<ViewPager>(R.id.viewPager) ?: return
        val adapter = pager.adapter
        adapter ?: return
        val position = Math.min(currentPageIndex, adapter.count)
        pager.currentItem = position
    }

    private fun loadCareerInfo() {
        // The network path runs only when no token is stored; a stored token skips both requests.
        if (TextUtils.isEmpty(HfsCommonPref.getCareerToken())) {
            showProgress()

            // flatMap chains the calls, so the user-info request runs after the token request
            // whether or not that request returned data.
            val subscribe = UserCareerInfoTask().fetchCareerToken().flatMap { result: YxHttpResult<*> ->
                if (result.haveData()) {
                    HfsCommonPref.setCareerToken((result.data as CareerToken).token)
                } else {
                    // The failure event is logged only when an activity is attached and the app is
                    // the parent client.
                    activity?.let {
                        if (HfsApp.getInstance().isParentClient()) {
                            UmengEvent.onEvent(it, "hfs_parent_sxb_get_token_fail")
                        }
                    }
                }
                UserCareerInfoTask().fetchCareerWxUserInfo()
            }.subscribeWith(object : YxSubscriber<YxHttpResult<CareerWxUserInfo>>() {
                override fun onResult(it: YxHttpResult<CareerWxUserInfo>) {
                    if (it.haveData()) {
                        HfsCommonPref.setCareerWxUserInfo(it.data)
                    }
                    // The pager is built here whether or not user info came back.
                    setupViewPager()
                    dismissProgress()
                }
            })

            addSub(subscribe)
        } else {
            setupViewPager()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only while the fragment is attached to an activity.
        activity?.let { loadCareerInfo() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either RESULT_OK or a result code of 1 runs the load again, which builds a new adapter
        // with new fragment instances.
        if (resultCode == Activity.RESULT_OK || resultCode == 1) {
            loadCareerInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 100
    }
}
