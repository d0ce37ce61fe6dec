/*
 * Binds a home-feed section of themes into a horizontal XBanner inside a recycler row. The feed
 * adapter uses this provider for rows of view type 4 and inflates item_layout_theme for them.
 * convert sizes the banner from the screen width and hands it the row's theme items. It then
 * installs two callbacks: one fills each page with a cover, name and formatted score, and the
 * other opens the theme's detail page in WebViewActivity.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.allalix.hfs.Constants;
import com.allalix.hfs.R;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.home.HomeConfigs;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider extends BaseItemProvider<HomeConfigs.Content, BaseViewHolder> {

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_layout_theme;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final HomeConfigs.Content item, int position) {
        final XBanner pager = helper.getView(R.id.xBannerConfigs);

        // Cover height plus room for text: on a 1080px screen at density 3, (1080 - 144) / 3.2 =
        // 292.5, plus about 160px for 53.5dp, gives roughly 452px.
        float height = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(24f) * 2) / 3.2f + CommonUtils.dp2px(53.5f);
        pager.getLayoutParams().height = (int) height;
        List<SimpleBannerInfo> list = new ArrayList<>();
        // Each item is cast to SimpleBannerInfo, so an item of any other type throws
        // ClassCastException here.
        for (int i = 0; i < item.getItems().size(); i++) {
            list.add((SimpleBannerInfo) item.getItems().get(i));
        }
        pager.setBannerData(R.layout.layout_item_child_theme, list);
        // A single theme stays still, because auto-play turns on only from two items.
        pager.setAutoPlayAble(list.size() > 1);
        // A tap on a null model does nothing; otherwise the model is cast to ItemsXX and its id
        // becomes the themeId query value.
        pager.setOnItemClickListener((banner, model, itemView, position1) -> {
            if (model == null) {
                return;
            }
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url",
                    Constants.buildH5Url("#/pages/find/themeDetails?current=0&themeId="
                            + ((HomeConfigs.Content.ItemsXX) model).getId()));
            mContext.startActivity(intent);
        });
        pager.loadImage((banner, model, view, positon1) -> {
            if (model == null) {
                return;
            }
            HomeConfigs.Content.ItemsXX m = (HomeConfigs.Content.ItemsXX) model;
            ImageView iv_cover = view.findViewById(R.id.iv_cover);
            // The cover gets 10dp rounded corners and uses the default video background as its
            // placeholder.
            GlideUtil.loadImage(mContext, m.getCoverPic(), R.drawable.bg_score_video_default, iv_cover, new RoundedCorners(CommonUtils.dp2px(10f)));
            TextView doc_title = view.findViewById(R.id.title);
            doc_title.setText(m.getName());
            TextView read_count = view.findViewById(R.id.feed_read_count_tv);
            read_count.setText("" + CommonUtils.formatNumber(m.getScore()) + "");
        });
    }
}
