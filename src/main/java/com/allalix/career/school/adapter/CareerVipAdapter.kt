/*
 * Supplies a ViewPager with a fixed list of pre-built fragments and titles through
 * FragmentPagerAdapter. That base class keeps each created fragment in the FragmentManager and
 * only detaches it when it goes off screen.
 */
package com.allalix.career.school.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import android.view.ViewGroup

import com.allalix.hfs.base.BaseFragment

class CareerVipAdapter(fm: FragmentManager, var title: MutableList<String>,
                       var fragments: MutableList<BaseFragment>)
    : FragmentPagerAdapter(fm) {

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
     * Titles and fragments are matched by index, so a title list shorter than fragments makes this
     * throw.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    // Forces every page to be rebuilt on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
