/*
 * Feeds a pager one BatchMajorFragment page per list entry and titles each page with the string at
 * the same index.
 */
package com.allalix.career.simulationfill.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.allalix.career.simulationfill.fragment.BatchMajorFragment

class SimulationResultsAdapter(fm: FragmentManager, var fragments:List<BatchMajorFragment>, var titles: List<String>) : FragmentStatePagerAdapter(fm) {


    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Titles are looked up by the page position, so a titles list shorter than fragments throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
