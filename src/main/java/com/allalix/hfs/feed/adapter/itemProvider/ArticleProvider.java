/*
 * Binds one reading-list article: cover, title and formatted score, plus a shape that depends on
 * the entry's index. A tap opens the article's detail page in WebViewActivity.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allalix.hfs.Constants;
import com.allalix.hfs.R;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.home.HomeConfigs;

public class ArticleProvider extends BaseItemProvider<HomeConfigs.Content.ItemsXX, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeConfigs.Content.ItemsXX data, int position) {
        bindCommonViews(helper, data, position);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.parentView);
        ((GridLayoutManager.LayoutParams) layout.getLayoutParams()).topMargin = CommonUtils.dp2px(data.getIndex() == 0 || data.getIndex() == 3 ? 10.0F : 0.0F);
        // Index 1 is a plain white block. Index 3 is rounded on all corners, 0 only on top and 2
        // only at the bottom; any other value falls back to all corners.
        if (data.getIndex() == 1) {
            layout.setBackground(new ColorDrawable(Color.WHITE));
        } else {
            layout.setBackgroundResource(data.getIndex() == 3 ? R.drawable.bg_c01_corners_10dp :
                    (data.getIndex() == 0 ? R.drawable.bg_c01_corners_top_10dp :
                            (data.getIndex() == 2 ? R.drawable.bg_c01_corners_bottom_10dp : R.drawable.bg_c01_corners_10dp)));
        }

        layout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // The detail page URL is built by Constants.getH5Url from a fragment carrying the
            // article id.
            intent.putExtra("url", Constants.getH5Url("#/pages/find/articleDetails?id=" + data.getId()));
            mContext.startActivity(intent);
        });
        // The divider line is hidden on the last (2) and only (3) article, so it appears only
        // between articles in a group.
        helper.setVisible(R.id.bottomLine, !(data.getIndex() == 3 || data.getIndex() == 2));
    }

    /**
     * Protected so a subclass can reuse it. It binds the cover with 10dp corners and a
     * placeholder, the title, and the score formatted by CommonUtils.formatCount.
     */
    protected void bindCommonViews(@NonNull BaseViewHolder helper, HomeConfigs.Content.ItemsXX data, int position) {
        ImageView cover = helper.getView(R.id.iv_cover);
        GlideUtil.loadRoundImage(mContext, data.getCoverPic(),
                R.drawable.bg_score_video_default, cover, new RoundedCorners(CommonUtils.dp2px(10.0F)));
        helper.setText(R.id.title, data.getName());
        TextView readTv = helper.getView(R.id.feed_read_count_tv);
        readTv.setText(CommonUtils.formatCount(data.getScore()));
    }

    @Override
    public int layout() {
        return R.layout.item_layout_article;
    }

    @Override
    public int viewType() {
        // Entries whose layout type is 1 are bound here.
        return 1;
    }
}
