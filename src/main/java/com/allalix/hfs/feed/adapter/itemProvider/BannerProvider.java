/*
 * Binds a banner entry to an XBanner carousel sized from the entry's width and height. The
 * material lists of all the entry's items are merged into one list of slides. Each slide image
 * load saves a SHOW statistic, and each tap saves a CLICK statistic before opening the intent
 * built for that AdData.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.stx.xhb.xbanner.XBanner;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.ad.entity.AdUpdteType;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.home.HomeConfigs;

import java.util.ArrayList;
import java.util.List;

public class BannerProvider extends BaseItemProvider<HomeConfigs.Banner, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeConfigs.Banner data, int position) {
        XBanner xBanner = helper.getView(R.id.xBannerConfigs);
        int screenWidth = CommonUtils.getScreenWidth(mContext);
        // Width is the screen width minus 14dp on each side, and height keeps the configured
        // ratio. Example: a 1080px screen at density 3 gives 996px; width 690 and height 300 then
        // give 996*300/690 = 433px after integer division. showConfigs only keeps banners with
        // positive width and height, so the divisor is not zero.
        int bannerWidth = screenWidth - CommonUtils.dp2px(14.0F) * 2;
        int bannerHeight = (bannerWidth * data.getHeight()) / data.getWidth();
        // -1 is MATCH_PARENT for the width; the height adds 10dp to the image height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, bannerHeight + CommonUtils.dp2px(10.0F));
        xBanner.setLayoutParams(params);
        List<AdData> datas = new ArrayList<>();
        for (int i = 0; i < data.getItems().size(); i++) {
            HomeConfigs.Banner.Items items = data.getItems().get(i);
            datas.addAll(items.getMateriaList());
        }
        xBanner.setBannerData(R.layout.layout_item_banner, datas);
        // Auto-play is on only when there is more than one slide.
        xBanner.setAutoPlayAble(datas.size() > 1);
        xBanner.setOnItemClickListener((banner, model, view, position1) -> {
            if (model == null) {
                return;
            }
            AdData adData = ((AdData) model);
            HfsCommonPref.saveAdStatistics(((AdData) model).getId(), ((AdData) model).getMateriaId(),
                    AdUpdteType.CLICK.getValue());
            // The intent helper may return null; the tap then only records the statistic.
            Intent intent = HfsApp.getInstance().getIntentHelp().prepare(mContext, adData).createIntent(mContext, adData);
            if (intent != null) {
                mContext.startActivity(intent);
            }
        });

        // Runs whenever XBanner loads a slide image, so the SHOW statistic is saved on each load,
        // not once per banner.
        xBanner.loadImage((banner, model, view, position1) -> {
            AdData mData = ((AdData) model);
            ImageView imageView = view.findViewById(R.id.iv_banner);
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(mContext, mData.getPicUrl(), R.drawable.bg_score_video_default, imageView, new RoundedCorners(CommonUtils.dp2px(4.0F)));
            HfsCommonPref.saveAdStatistics(((AdData) model).getId(), ((AdData) model).getMateriaId(),
                    AdUpdteType.SHOW.getValue());
        });
    }

    @Override
    public int layout() {
        // The layout depends on whether the app runs as the student client.
        return HfsApp.getInstance().isStudentClient() ? R.layout.item_configs_banner_with_point_s
                : R.layout.item_configs_banner_with_point_p;
    }

    @Override
    public int viewType() {
        return 0;
    }
}
