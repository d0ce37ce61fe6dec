/*
 * Supplies a ViewPager with a fixed list of pre-built fragments and their tab titles, using
 * FragmentStatePagerAdapter so pages far from the current one have their state saved and their
 * views released.
 */
package com.allalix.career.school.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import android.view.ViewGroup

import com.allalix.hfs.base.BaseFragment

class CareerSchoolAdapter(fm: FragmentManager, var title: MutableList<String>,
                          var fragments: MutableList<BaseFragment>)
    : FragmentStatePagerAdapter(fm) {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Titles are read by the same index as fragments, so title needs at least as many entries as
     * fragments or this throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    // Forces every page to be rebuilt on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
