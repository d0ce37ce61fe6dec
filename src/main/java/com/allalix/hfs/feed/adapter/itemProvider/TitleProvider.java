/*
 * Renders a plain section-title row in the home feed: rows of view type 6 inflate
 * item_layout_title, and convert copies the ConfigsTitle text into tvTitle.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allalix.hfs.R;
import com.allalix.yxrequest.home.HomeConfigs;

public class TitleProvider extends BaseItemProvider<HomeConfigs.ConfigsTitle, BaseViewHolder> {
    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.item_layout_title;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final HomeConfigs.ConfigsTitle item, int position) {
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
