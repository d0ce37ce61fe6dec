/*
 * Shows a swipeable guide built from a ViewPager and a row of dot indicators, both inflated from
 * guide_page_layout in the constructor. setViews stores the pages and a last-page callback, then
 * initPager attaches the adapter, adds one dot per page and registers a listener that highlights
 * the selected page's dot. While the last page is showing, onInterceptTouchEvent runs the callback
 * and takes the touch. updateViews needs a prior setViews call (it does nothing until the adapter
 * exists); it swaps the page list, rebuilds dots and listener, and keeps the current position.
 */
package com.allalix.hfs.guidepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GuidePagerView extends FrameLayout {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private GuideViewPagerAdapter adapter;
    /**
     * The list the adapter reads from; setViews fills a list owned here, while updateViews
     * switches to the caller's list itself.
     */
    private List<View> pageViews;

    /**
     * X of the latest ACTION_DOWN in this view's coordinates, kept between calls so later move
     * events can be compared with it.
     */
    private int downX = 0;
    private Function0<Unit> lastPageAction;

    public GuidePagerView(@NonNull Context context) {
        this(context,null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //最后一页上向左滑动（或按下）时拦截事件并触发回调
        if (null == dotsLayout || null == viewPager) {
            return super.onInterceptTouchEvent(ev);
        }
        // The last page is found from the dot count, so it only matches while the dots match the
        // adapter's pages; updateViews rebuilds the dots for the new list.
        if(viewPager.getCurrentItem() == dotsLayout.getChildCount()-1){
            // Example: down at x=300 gives 0 and fires at once; a move to x=250 gives -50 and
            // fires; a move to x=320 gives 20 and is passed on.
            final float curX = ev.getX();
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                downX = (int) ev.getX();
            }
            if(curX-downX <= 0 && null != lastPageAction){
                lastPageAction.invoke();
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCurrentItem(int position){
        viewPager.setCurrentItem(position);
    }

    public GuidePagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View pageView = LayoutInflater.from(context).inflate(R.layout.guide_page_layout, this, true);
        viewPager = pageView.findViewById(R.id.viewpager);
        dotsLayout = pageView.findViewById(R.id.llDos);
    }

    /**
     * isFocus is passed as ViewPager's smoothScroll flag, so false jumps to the page without
     * animation.
     */
    public void setCurrentItem2(int position,boolean isFocus){
        viewPager.setCurrentItem(position,isFocus);
    }

    /**
     * Null or empty views leave zero pages and no dots, so the last-page check (current item 0
     * against -1) never matches.
     */
    public void setViews(List<View> views,@NonNull Function0<Unit> action){
        this.lastPageAction = action;
        if (null == this.pageViews) {
            this.pageViews = new ArrayList<>();
        } else {
            this.pageViews.clear();
        }
        if (views != null && views.size() > 0) {
            this.pageViews.addAll(views);
        }
        initPager();
    }

    public void updateViews(List<View> list){
        if (null != adapter && null != list){
            // The adapter now shares this same list object, so later changes the caller makes to
            // it reach the pager.
            this.pageViews = list;
            adapter.setPageViews(pageViews);
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild
            // every page view.
            adapter.notifyDataSetChanged();
            // Read before initPager reapplies the adapter, then restored without animation
            // afterwards.
            int current = viewPager.getCurrentItem();
            dotsLayout.removeAllViews();
            // Removes the old dot listener so the one initPager adds is not stacked on top of it.
            viewPager.clearOnPageChangeListeners();
            initPager();
            viewPager.setCurrentItem(current, false);
        }
    }

    private void initPager(){
        if (null == adapter){
            // The adapter is made once; later calls reuse it and only reapply it and rebuild dots.
            adapter = new GuideViewPagerAdapter(pageViews);
        }
        viewPager.setAdapter(adapter);
        for (int i=0; null != adapter && i < adapter.getCount(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            imageView.setLayoutParams(params);
            // The params object was already handed to the ImageView, so changing it here still
            // gives each dot a 24 by 8 dp size.
            params.height = CommonUtils.dp2px(8.0F);
            params.width = CommonUtils.dp2px(24.0F);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            if (i == viewPager.getCurrentItem()) {
                imageView.setImageResource(R.drawable.bg_guide_dots_cur);
            } else {
                imageView.setImageResource(R.drawable.bg_guide_dots_other);
            }
            dotsLayout.addView(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads getCurrentItem rather than position; exactly one dot gets the current
                // drawable, and each child is cast to ImageView, so dotsLayout must hold only
                // these dots.
                for (int i = 0; null != dotsLayout && i < dotsLayout.getChildCount(); i++) {
                    ImageView v = (ImageView) dotsLayout.getChildAt(i);
                    if (i == viewPager.getCurrentItem()) {
                        v.setImageResource(R.drawable.bg_guide_dots_cur);
                    } else {
                        v.setImageResource(R.drawable.bg_guide_dots_other);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the caller's View objects directly as pages: the page object is the View itself,
     * which is why isViewFromObject compares by identity.
     */
    static class GuideViewPagerAdapter extends PagerAdapter {

        private List<View> pageViews;

        public GuideViewPagerAdapter(List<View> views) {
            this.pageViews = views;
        }

        public void setPageViews(List<View> pageViews){
            this.pageViews = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View instance is added each time, so it must not already have another
            // parent when the pager asks for it.
            View v = pageViews.get(position);
            container.addView(v);
            return v;
        }


        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public static class ChildFactory{

        /**
         * Each layout is inflated with no parent, so its root's layout_ attributes are not
         * applied; null or no ids give an empty list.
         */
        public List<View> createViewsFromLayouts(Context context,int... layouts){
            List<View> views = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (null != layouts){
                for (int i = 0 ; i < layouts.length;i++){
                    views.add(inflater.inflate(layouts[i],null,false));
                }
            }
            return views;
        }

        public List<View> createViewsFromViews(View... vs){
            List<View> views = new ArrayList<>();
            if (null != vs){
                for (int i = 0 ; i < vs.length;i++){
                    views.add(vs[i]);
                }
            }
            return views;
        }
    }
}
