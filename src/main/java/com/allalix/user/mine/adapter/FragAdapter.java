/*
 * Serves a list of fragments to a ViewPager by position, with page state kept by
 * FragmentStatePagerAdapter. The list is held by reference and read on each call.
 */
package com.allalix.user.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allalix.hfs.base.BaseFragment;

import java.util.List;

public class FragAdapter extends FragmentStatePagerAdapter {

  private List<BaseFragment> fragments;

  public FragAdapter(FragmentManager fm,List<BaseFragment> fragments){
    super(fm);
    this.fragments=fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  /**
   * POSITION_NONE tells the pager that every page is gone after notifyDataSetChanged, so all pages
   * are rebuilt from the current list.
   */
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}
