/*
 * Lists study-coin packs as a single-choice list in which only the selected row shows its price.
 * bind shows the original price together with the discount icon when the original price is above
 * 0, and the cost otherwise. setPriceText sets the leading currency sign in a smaller 12dp size.
 * The selected row is tracked by index, and setSelectedIndex refreshes every row when the index
 * changes.
 */
package com.allalix.user.recharge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.payments.entity.GoodList;

public class XuebiListAdapter extends BaseRecyclerAdapter<GoodList.StudyCoins, XuebiListAdapter
        .ViewHolder> {
    /**
     * Starts at 0, so the first pack is selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public XuebiListAdapter(Context context) {
        super(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.list_item_xuebi_goods, viewGroup,
                false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.bind(data.get(position), position);
    }

    private void setPriceText(String priceText, TextView priceTv) {
        SpannableString s1 = new SpannableString(priceText);
        // The span runs from the currency sign's index up to index 1. bind always builds the text
        // starting with ￥, so ￥30.00, for example, gets only its first character shrunk. Text
        // shorter than two characters is left unstyled.
        if (priceText.length() >= 2) {
            s1.setSpan(new AbsoluteSizeSpan(CommonUtils.dpToPx(12)), priceText.indexOf("￥"),
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        priceTv.setText(s1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView discountIcon;
        private TextView priceText, nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            discountIcon = (ImageView) itemView.findViewById(R.id.iv_discounts);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_recharge);
            priceText = (TextView) itemView.findViewById(R.id.tv_goods_price);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }

        public void bind(GoodList.StudyCoins studyCoins, int position) {
            // An original price above 0 is shown with the discount icon; otherwise the cost is
            // shown without it.
            if (studyCoins.getOriginal() <= 0) {
                discountIcon.setVisibility(View.GONE);
                setPriceText("￥" + CommonUtils.formatNumber(studyCoins.getCost(), 2), priceText);
            } else {
                discountIcon.setVisibility(View.VISIBLE);
                setPriceText("￥" + CommonUtils.formatNumber(studyCoins.getOriginal(), 2), priceText);
            }
            // Only the selected row shows its price; INVISIBLE keeps the space, so every row keeps
            // the same layout.
            priceText.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
            itemLayout.setSelected(selectedIndex == position);
            nameText.setText(studyCoins.getName());
        }
    }
}
