/*
 * Binds an operation shown as one block. The first item fills a left view and the next items fill
 * two stacked right views. The right images are sized so that together they line up with the left
 * image.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.home.HomeConfigs;

public class OperationProvider extends BaseItemProvider<HomeConfigs.Operation, BaseViewHolder> {

    /**
     * Left image height from the latest bind; later passes of the same convert call reuse it for
     * the right views.
     */
    private float leftHeight = 0;

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeConfigs.Operation data, int position) {
        View leftView = helper.getView(R.id.leftView);
        ImageView ivPic = leftView.findViewById(R.id.ivPic);
        for (int i = 0; i < data.getItems().size(); i++) {
            // Item 0 goes to the left view, item 1 to the right top view, and every later index to
            // the right bottom view.
            View view = helper.getView(i == 0 ? R.id.leftView : (i == 1 ? R.id.rightTopView : R.id.rightBottomView));
            ConstraintLayout.LayoutParams topParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // Copies the operation's width and height onto every item, again on each pass of the
            // outer loop.
            for(HomeConfigs.Operation.ItemsX items : data.getItems()){
                items.setWidth(data.getWidth());
                items.setHeight(data.getHeight());
            }
            if(i == 0){
                // The left view's right margin and the top right view's left margin each take 17/4
                // dp, together an 8.5dp gap.
                topParams.rightMargin = CommonUtils.dp2px((17 / 4f));
                int widthWithoutMargin = CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(28.0F - topParams.leftMargin * 2.0F);
                // The left image height is half the computed width scaled by the operation's
                // height over its width; it is rounded up when applied.
                leftHeight = (widthWithoutMargin / 2) * data.getHeight() / data.getWidth();
                ivPic.getLayoutParams().height = (int) Math.ceil(leftHeight);
            }else{
                switch (i){
                    case 1:
                        topParams.leftMargin = CommonUtils.dp2px((17 / 4f));
                        break;
                    default:
                        topParams.leftMargin = 0;
                }
                ImageView ivTopPic = view.findViewById(R.id.ivPic);
                // Each right image gets half of (left height minus 12dp), so the two stacked
                // images plus 12dp match the left image. For example, 400px with 12dp as 36px
                // gives 182px each.
                ivTopPic.getLayoutParams().height = (int) Math.ceil((leftHeight - CommonUtils.dp2px(12.0F)) / 2.0F);
            }
            bindItem(view, data.getItems().get(i));
        }
    }

    @Override
    public int layout() {
        return R.layout.item_layout_operatiion;
    }

    private void bindItem(View view, HomeConfigs.Operation.ItemsX data) {
        ImageView ivPic = view.findViewById(R.id.ivPic);
        GlideUtil.loadImage(mContext, data.getPicUrl(), ivPic);
        // A tap passes this item to the app's operation click handler.
        view.setOnClickListener(v -> HfsApp.getInstance().getIntentHelp().handleOperationClick(mContext, data));
    }

    @Override
    public int viewType() {
        return 3;
    }
}
