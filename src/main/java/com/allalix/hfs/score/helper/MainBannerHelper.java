/*
 * Builds the home banner carousel as a multi-type view holder. bind wraps each ad in a MainData
 * item, or uses one no-data placeholder when ads are off or the list is empty, and hands the items
 * to XBanner. The image loader then shows either the ad's own embedded view or a rounded picture.
 * The helper keeps the last holder it created so stopAutoPlay, startAutoPlay and
 * restoreBannerPosition act on it. The shared position field records which page last rendered an
 * embedded ad view, so that page can be restored.
 */
package com.allalix.hfs.score.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.stx.xhb.xbanner.XBanner;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.mutiAdapter.MultiTypeHelper;
import com.allalix.hfs.base.mutiAdapter.MultiViewHolder;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.ad.entity.AdUpdteType;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainBannerHelper implements MultiTypeHelper<MainBannerHelper.BannerViewHolder> {
    /**
     * Assigned in createViewHolder. The holder's height calculation, click handling and image
     * loading all read it.
     */
    private Context context;
    private Function1<Integer,Unit> listener;
    /**
     * Only the most recently created holder is kept. The playback and restore methods do nothing
     * until createViewHolder has run.
     */
    private BannerViewHolder bannerHolder;
    public MainBannerHelper(Function1<Integer,Unit> listener) {
        this.listener = listener;
    }
    /**
     * Holds -1 when no embedded-ad page is known. bind resets it and the image loader sets it.
     */
    private int position=-1;

    public void stopAutoPlay(){
        if (bannerHolder != null) {
            bannerHolder.stopAutoPlay();
        }
    }
    public void startAutoPlay(){
        if (bannerHolder != null) {
            bannerHolder.startAutoPlay();
        }
    }

    /**
     * Called with index 2 when the no-data placeholder is tapped, if a listener has been set.
     */
    public interface MainTabListener{
        void onTabSelect(int index);
    }

    @Override
    public BannerViewHolder createViewHolder(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_score_item_ad, parent, false);
        // Must be assigned before the holder is built, because the holder constructor reads
        // context to get the screen width.
        this.context = context;
        bannerHolder = new BannerViewHolder(v, this,listener);
        return bannerHolder;
    }

    public void restoreBannerPosition(){
        if(bannerHolder!=null){
            bannerHolder.restoreCurrentItem();
        }
    }

    public class BannerViewHolder extends MultiViewHolder<List<AdData>> {

        public XBanner banner;
        MainTabListener tabListener;
        public BannerViewHolder(View itemView, MultiTypeHelper helper, Function1<Integer,Unit> callback) {
            super(itemView, helper);
            banner = itemView.findViewById(R.id.banner);
            // The height is 0.4 times the screen width minus 14dp on each side. Example: a 1080px
            // width with 14dp = 42px gives (1080 - 84) × 0.4 = 398.4, truncated to 398.
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(14) *2)*0.4));
            banner.setLayoutParams(para);
            initBanner(banner,callback);
        }

        public void restoreCurrentItem(){
            // Restores only when a page was recorded and the index is still below the banner's
            // real item count.
            if(banner!=null&&(position>=0&&position<banner.getRealCount())){
                banner.setBannerCurrentItem(position);
            }
        }

        public void startAutoPlay(){
            if (banner != null) {
                banner.startAutoPlay();
            }
        }

        public void stopAutoPlay(){
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
        private void initBanner(XBanner banner,Function1<Integer,Unit> callback) {
            // A placeholder tap with a tab listener switches tabs and returns. Without a listener
            // it falls through to handleAdClick with a null ad, which returns at once.
            banner.setOnItemClickListener((xBanner, model, view, position) -> {
                if(model instanceof MainData){
                    MainData  mainData= (MainData) model;
                    if(mainData.isNoData()){
                        if(tabListener!=null){
                            tabListener.onTabSelect(2);
                            return;
                        }
                    }
                    handleAdClick(mainData.getAdData());
                }
            });

            banner.loadImage((xBanner, model, cview, index) -> {
                    ImageView ivBanner = cview.findViewById(R.id.iv_banner);
                    ViewStub thirdVStub= cview.findViewById(R.id.viewStub);
                    if(model instanceof MainData){
                        MainData mainData= (MainData) model;
                          if(mainData.isNoData()){
                              GlideUtil.loadImage(context, "", R.drawable.home_banner, ivBanner);
                          }else{
                              AdData adData= mainData.getAdData();
                              // When the ad supplies its own view, the picture is hidden and that
                              // view is placed in the container inside the stub.
                              if(adData.getTtadView()!=null){
                                  ivBanner.setVisibility(View.GONE);
                                  View tadView= (View) adData.getTtadView();
                                  if(thirdVStub!=null){
                                      thirdVStub.setVisibility(View.VISIBLE);
                                  }
                                  FrameLayout container=cview.findViewById(R.id.flTTAdContainer);
                                  ImageView ivCancel=cview.findViewById(R.id.cancelImage);
                                  // The view is added only to an empty container, so re-rendering
                                  // a page does not attach it twice. It is first detached from any
                                  // old parent, because a View can have only one parent.
                                  if(container.getChildCount()==0) {
                                      if(tadView.getParent()!=null){
                                          ((ViewGroup) tadView.getParent()).removeView(tadView);
                                      }
                                      container.addView((View) adData.getTtadView());
                                      if(ivCancel!=null){
                                          // Tapping cancel passes this page index to the callback
                                          // given to the helper.
                                          ivCancel.setOnClickListener(view -> {
                                              if (callback != null) {
                                                  callback.invoke(index);
                                              }
                                          });
                                      }
                                  }
                                  // Recorded each time this page renders, even when its view was
                                  // already attached, so restoreCurrentItem can return here.
                                  position=index;

                              }else{
                                  ivBanner.setVisibility(View.VISIBLE);
                                  GlideUtil.loadTransformedImage(context, adData.getPicUrl(), R.drawable.bg_score_video_default, ivBanner, new RoundedCorners(CommonUtils.dp2px(4)));
                              }
                          }
                      }
            });
        }

        /**
         * Reports a click event for the ad, then asks the app's intent helper for an intent. If no
         * intent comes back, nothing is started.
         */
        private void handleAdClick(AdData adData) {
            if(adData==null){
                return;
            }
            HfsCommonPref.reportAdEvent(adData.getId(),adData.getMateriaId(),AdUpdteType.CLICK.getValue());
            Intent intent = HfsApp.getInstance().getIntentHelp().prepare(context,adData).createIntent(context,adData);
            if (intent != null) {
                context.startActivity(intent);
            }
        }

        public BannerViewHolder setTabListener(MainTabListener listener){
            this.tabListener=listener;
            return this;
        }
        @Override
        public void bind(List<AdData> moduleInfoList) {
            // Cleared on every bind so a restore cannot jump to an index from the previous data.
            position=-1;
            List<MainData> items= new ArrayList<>();
            // A single placeholder is shown when ads are turned off or no ads were given.
            if(!HfsApp.getInstance().isShowAd()||ListUtils.isEmpty(moduleInfoList)){
                MainData mainData=new MainData();
                mainData.setNoData(true);
                items.add(mainData);
            }else {
                for (AdData adData : moduleInfoList) {
                    items.add(new MainData(adData));
                }
            }
            // Autoplay is enabled only when more than one ad was passed in.
            banner.setAutoPlayAble(moduleInfoList != null && moduleInfoList.size() > 1);
            banner.setBannerData(R.layout.layout_main_banner, items);


            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    if(items!=null&&items.size()>i) {
                        if(items.get(i).getAdData()!=null) {
                            items.get(i).getAdData().getId();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }

    }
}
