/*
 * Subclasses the design-library tab strip and adds a setupWithViewPager that accepts an androidx
 * ViewPager. Tabs are rebuilt from the adapter's page titles whenever the adapter or its data
 * changes, and two listeners keep the selected tab and the pager's current page in step in both
 * directions.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

/**
 * The app's tab strip: the design library's TabLayout (tabs from a ViewPager's page titles,
 * Tab / OnTabSelectedListener, fixed or scrollable mode).
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The design library's setupWithViewPager for an androidx ViewPager: one tab per page title of
     * its adapter, and the selected tab and the current page follow each other. Like the design
     * library's, the tabs are built again when the pager gets an adapter or its adapter's data changes.
     */
    public void setupWithViewPager(final androidx.viewpager.widget.ViewPager viewPager) {
        // One observer instance is shared so the adapter-change listener can unregister it from
        // the old adapter and register it on the new one.
        final DataSetObserver pagesObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                populateFromPagerAdapter(viewPager);
            }

            @Override
            public void onInvalidated() {
                populateFromPagerAdapter(viewPager);
            }
        };
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(pagesObserver);
        }
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(pagesObserver);
            }
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(pagesObserver);
            }
            populateFromPagerAdapter(pager);
        });
        // Builds the tabs once now, since neither listener fires until the adapter or its data
        // changes.
        populateFromPagerAdapter(viewPager);
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // The isSelected and getCurrentItem checks stop the two listeners from calling
                // each other back and forth when one side follows the other.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    private void populateFromPagerAdapter(androidx.viewpager.widget.ViewPager viewPager) {
        // Clears first so a rebuild never keeps stale tabs; with no adapter the strip ends up
        // empty. Example: three titles and current item 1 give three tabs with the second
        // selected.
        removeAllTabs();
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
            }
        }
    }
}
