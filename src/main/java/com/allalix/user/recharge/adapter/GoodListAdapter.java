/*
 * Shows the membership goods on sale as a single-choice list, with the selected row tracked by
 * index. Each item's goodsType serves as its view type: type 1 gets the FudaoLeadViewHolder row
 * with an optional add-on section, and every other type gets a plain checkbox row. The selected
 * index and the add-on check state live in the adapter; setSelectedIndex and setLeadChecked change
 * them and refresh every row. Clicks on the add-on checkbox and on the detail link go out through
 * OnSecondClickListener and do not change adapter state themselves.
 */
package com.allalix.user.recharge.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;
import com.allalix.yxrequest.payments.entity.GoodList;

public class GoodListAdapter extends BaseRecyclerAdapter<GoodList.Memberships, RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so position 0 renders as selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    private OnSecondClickListener secondClickListener;
    /**
     * Check state of the add-on shown on the selected type 1 row; only the owner changes it,
     * through setLeadChecked.
     */
    private boolean leadChecked;

    public GoodListAdapter(Context context) {
        super(context);
    }

    public void setLeadChecked(boolean leadChecked) {
        this.leadChecked = leadChecked;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        // Refreshes only when the index actually changes.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, the base class view type is used. Otherwise goodsType itself becomes the
        // view type, which onCreateViewHolder compares with 1.
        if (data == null || data.size() == 0) {
            return super.getItemViewType(position);
        }
        return data.get(position).getGoodsType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        GoodList.Memberships memberships = data.get(position);
        // Type 1 rows must use FudaoLeadViewHolder to match the holder that onCreateViewHolder
        // created for that view type.
        if (memberships.getGoodsType() != 1) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.bind(selectedIndex, memberships, position);
        } else {
            FudaoLeadViewHolder holder = (FudaoLeadViewHolder) viewHolder;
            holder.bind(memberships, position, selectedIndex, leadChecked);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View root = LayoutInflater.from(context).inflate(R.layout
                            .list_one_year_member_goods, viewGroup,
                    false);
            // The listener is captured when the holder is created. Call setSecondClickListener
            // before the rows are first laid out, because holders created earlier keep the old
            // listener.
            return new FudaoLeadViewHolder(root, secondClickListener);
        } else {
            View root = LayoutInflater.from(context).inflate(R.layout
                    .list_item_recharge, viewGroup, false);
            return new ViewHolder(root);
        }
    }

    public void setSecondClickListener(OnSecondClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView nameText;
        private ImageView discountIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_item_recharge);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_recharge);
            discountIcon = (ImageView) itemView.findViewById(R.id.iv_discounts);
        }

        public void bind(int selectedIndex, GoodList.Memberships memberships, int position) {
            // A promotion is appended in parentheses, so name A with promotion B gives A(B). The
            // discount icon shows only when the original price is above 0.
            checkBox.setChecked(selectedIndex == position);
            if (TextUtils.isEmpty(memberships.getPromotion())) {
                nameText.setText(memberships.getName());
            } else {
                nameText.setText(memberships.getName() + "(" + memberships.getPromotion() + ")");
            }
            if (memberships.getOriginal() <= 0) {
                discountIcon.setVisibility(View.GONE);
            } else {
                discountIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class FudaoLeadViewHolder extends RecyclerView.ViewHolder {
        private CheckBox secondCheck;
        private LinearLayout secondLayout;
        private TextView goDetailText, secondPrice, nameText;
        OnSecondClickListener listener;

        public FudaoLeadViewHolder(@NonNull View itemView, OnSecondClickListener listener) {
            super(itemView);
            this.listener = listener;
            nameText = (TextView) itemView.findViewById(R.id.tv_goods_name);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.ll_second);
            secondCheck = (CheckBox) itemView.findViewById(R.id.cb_second);
            secondPrice = (TextView) itemView.findViewById(R.id.tv_second_price);
            goDetailText = (TextView) itemView.findViewById(R.id.tv_go_detail);
        }

        public void bind(GoodList.Memberships memberships, int position,
                         int selectedIndex, boolean leadChecked) {
            // The selected row is marked through the name view's selected state rather than
            // through a checkbox.
            nameText.setSelected(position == selectedIndex);
            if (TextUtils.isEmpty(memberships.getPromotion())) {
                nameText.setText(memberships.getName());
            } else {
                nameText.setText(memberships.getName() + "(" + memberships.getPromotion() + ")");
            }
            if (position != selectedIndex) {
                secondLayout.setVisibility(View.VISIBLE);
            } else {
                secondCheck.setChecked(false);
                secondLayout.setVisibility(View.GONE);
            }
            goDetailText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
            // In the end, the add-on section is visible only on the selected row whose item
            // reports an attached good not yet bought. Its price and check state are filled only
            // when that attached good is present.
            secondLayout.setVisibility(View.GONE);
            if (!memberships.isHasAttachGoodNotBuy() || selectedIndex != position) {
                return;
            }
            secondLayout.setVisibility(View.VISIBLE);
            GoodList.FudaoLeadBean attchGood = memberships.getAttchGood();
            if (attchGood == null) {
                return;
            }
            secondPrice.setText("¥" + attchGood.getCost());
            secondCheck.setChecked(leadChecked);
            // Reports the checkbox's new state and this row's position. leadChecked is not updated
            // here, so the owner must call setLeadChecked, or the next refresh restores the old
            // state.
            secondCheck.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCheckedChanged(secondCheck, secondCheck.isChecked(),
                            position);
                }
            });
        }
    }

    /**
     * Callbacks for the add-on checkbox and the detail link of the type 1 row.
     */
    public interface OnSecondClickListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);

        void onClick();
    }
}
