/*
 * Serves a list of fragments as view pager pages, one page per fragment in list order. The list is
 * held by reference, so its size when queried sets the page count.
 */
package com.allalix.user.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.allalix.hfs.base.BaseFragment;

import java.util.ArrayList;

public class WalletAdapter extends FragmentPagerAdapter {
    ArrayList<BaseFragment> fragments;
    public WalletAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
