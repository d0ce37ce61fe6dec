/*
 * Binds one operation item shown as its own grid cell. It sizes the image from the screen width
 * and the item's width and height, and sends taps to the app's operation click handler.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.home.HomeConfigs;

public class OperationItemProvider extends BaseItemProvider<HomeConfigs.Operation.ItemsX, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeConfigs.Operation.ItemsX data, int position) {
        bindItemView(helper, data);
    }

    @Override
    public int layout() {
        return R.layout.item_layout_operatiionitem;
    }

    private void bindItemView(BaseViewHolder helper, HomeConfigs.Operation.ItemsX data){
        View view = helper.itemView;
        ImageView ivPic = view.findViewById(R.id.ivPic);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llContainer.getLayoutParams();
        int singleWidth;
        // Span size 2 fills the row, so the width is the screen minus 14dp on each side. Otherwise
        // two items share a row, split by an 8.5dp gap.
        if(data.getSpanSize() == 2){
            singleWidth = CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(14.0F) * 2;
            layoutParams.leftMargin = layoutParams.rightMargin = CommonUtils.dp2px(14.0F);
        }else{
            // Odd positions are the right cell, with half the gap on the left and 14dp on the
            // right; even positions mirror that.
            if(data.getPosition() % 2 != 0){
                layoutParams.leftMargin  = CommonUtils.dp2px(8.5F) / 2;
                layoutParams.rightMargin = CommonUtils.dp2px(14.0F);
            }else{
                layoutParams.leftMargin  = CommonUtils.dp2px(14.0F);
                layoutParams.rightMargin = CommonUtils.dp2px(8.5F) / 2;
            }
            // Example: on a 1080px screen at density 3, if 8.5dp converts to 26px, the width is
            // (1080 - 84 - 26) / 2 = 485px.
            singleWidth = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(14.0F) * 2 - CommonUtils.dp2px(8.5F)) / 2;
        }
        // Height follows the item's ratio; with a 485px width, width 5 and height 2 give 194px.
        ivPic.getLayoutParams().height = (int) Math.ceil(singleWidth  * data.getHeight() / data.getWidth());
        GlideUtil.loadImage(mContext, data.getPicUrl(), ivPic);
        view.setOnClickListener(v -> HfsApp.getInstance().getIntentHelp().handleOperationClick(mContext, data));
    }

    @Override
    public int viewType() {
        return 2;
    }
}
