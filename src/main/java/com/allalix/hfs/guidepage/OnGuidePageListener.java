/*
 * Groups three callback contracts for a pager: clicks and long clicks on a widget reported by page
 * index and widget index, and page-change events.
 */
package com.allalix.hfs.guidepage;

public interface OnGuidePageListener {

    public interface OnItemChildClickListener {
        /**
         * pager里面某个页面的小部件被点击
         * @param pagerPosition 页面的位置
         * @param viewPosition 小部件的位置
         */
        public void onItemChildClick(int pagerPosition, int viewPosition);
    }

    public interface OnItemChildLongClickListener {
        /**
         * pager里面某个页面的小部件被长按
         * @param pagerPosition 页面的位置
         * @param viewPosition 小部件的位置
         */
        public void onItemChildLongClick(int pagerPosition, int viewPosition);
    }

    /**
     * Its three methods have the same signatures as ViewPager.OnPageChangeListener, so pager
     * events can be forwarded unchanged.
     */
    public interface OnPagerChangeListener {
        public void onPageScrolled(int position, float
                positionOffset, int positionOffsetPixels);

        public void onPageSelected(int position);

        public void onPageScrollStateChanged(int state);
    }

}
