/*
 * Shows every column as a tab backed by a ViewPager page. onCreate binds the views and has a
 * ColumnTabsPresenter load the tabs. The names and ids reach showTabs through the ColumnTabsView
 * contract, which stores them and builds the pager. Names and ids are paired by index, so entry i
 * of each list describes the same column and its ColumnFragment.
 */
package com.allalix.hfs.column;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.column.presenter.ColumnContract;
import com.allalix.hfs.column.presenter.ColumnTabsPresenter;
import com.allalix.yxdnaui.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllColumnActivity extends BaseActivity implements ColumnContract.ColumnTabsView {

    @BindView(R.id.column_tabs)
    TabLayout mColumnTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Built once, on the first showTabs call. Later calls reuse these fragments with whatever
     * titles arrive.
     */
    private List<ColumnFragment> fragments;
    private List<String> columnNames = new ArrayList<>();
    private List<String> columnIds = new ArrayList<>();

    private ColumnPageAdapter pageAdapter;
    private ColumnTabsPresenter presenter;

    private void initPresenter() {
        presenter = new ColumnTabsPresenter(AllColumnActivity.this);
        presenter.loadTabs();
    }

    private void setupViewPager() {
        // The ids list must hold at least as many entries as the names list, because both are read
        // at each index.
        if(fragments == null) {
            fragments = new ArrayList<>();
            for (int i = 0; i < columnNames.size(); i++) {
                fragments.add(ColumnFragment.newInstance(columnNames.get(i), columnIds.get(i)));
            }
        }
        // The adapter's page count comes from the titles, so the titles and fragments must match
        // in length.
        pageAdapter = new ColumnPageAdapter(getSupportFragmentManager(), fragments, columnNames);
        mViewpager.setAdapter(pageAdapter);

        mColumnTabs.setupWithViewPager(mViewpager);
        mColumnTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewpager.setCurrentItem(position);
            }
        });

        //默认选择第一个栏目
        mViewpager.setCurrentItem(0);
        //设置viewpager的预加载页面数
        mViewpager.setOffscreenPageLimit(4);
    }

    /**
     * Shares the activity's fragment and title lists by reference rather than copying them.
     */
    private class ColumnPageAdapter extends FragmentPagerAdapter {

        List<ColumnFragment> fragments;
        List<String> titles;

        public ColumnPageAdapter(FragmentManager fm, List<ColumnFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void showTabs(List<String> columnNames, List<String> columnIds) {
        this.columnNames = columnNames;
        this.columnIds = columnIds;

        setupViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_column);
        ButterKnife.bind(this);
        initPresenter();
    }
}
