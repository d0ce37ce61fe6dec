/*
 * Lists credit tickets with their name, price and owned count. The price line depends on the
 * client type: student clients are priced in points, and other clients in study coins. A cost of
 * -1 marks that currency as unavailable.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.user.R;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;

public class FunctionAdapter extends BaseRecyclerAdapter<CreditTickets, FunctionAdapter
    .FunctionViewHolder> {

    public FunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(FunctionViewHolder holder, int position) {
        CreditTickets creditTickets = data.get(position);
        holder.nameTv.setText(creditTickets.getName());
        // Visibility is reset first because the branches below can hide the price view, and
        // holders are reused.
        holder.pointCostTv.setVisibility(View.VISIBLE);
        if (HfsApp.getInstance().isStudentClient()) {
            // Both costs at -1 means the ticket cannot be redeemed at all, while a -1 point cost
            // alone hides the price line. Example: a point cost of 50 with a coin cost of -1 shows
            // 50积分.
            if (creditTickets.getPointCost() == -1 && creditTickets.getStudyCoinCostFloat() ==
                    -1.0F) {
                holder.pointCostTv.setText("不可兑换");
            }
            else if (creditTickets.getPointCost() == -1) {//PointCost=-1 兑换积分不显示
                holder.pointCostTv.setVisibility(View.GONE);
            }
            else {
                holder.pointCostTv.setText(creditTickets.getPointCost() + "积分");
            }
        }
        else {
            // Other clients price in study coins. A coin cost of -1 means not redeemable, and
            // ShieldUtil.isKedaShield() hides the price.
            if (creditTickets.getStudyCoinCostFloat() == -1) {
                holder.pointCostTv.setText("不可兑换");
            }
            else if (ShieldUtil.isKedaShield()) {
                holder.pointCostTv.setVisibility(View.GONE);
            }
            else {
                holder.pointCostTv.setText(CommonUtils.formatFloat(creditTickets
                        .getStudyCoinCostFloat()) + "学币");
            }
        }
        // The owned count is shown as plain integer text.
        holder.owningTv.setText(String.valueOf(creditTickets.getOwningCount()));
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false so the row gets RecyclerView
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_function_card, parent,
                false);

        return new FunctionViewHolder(view);
    }

    /**
     * The views are found once in the constructor and read directly by onBindViewHolder.
     */
    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView owningTv;
        TextView pointCostTv;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_ticket_name);
            pointCostTv = itemView.findViewById(R.id.tv_point_cost);
            owningTv = itemView.findViewById(R.id.tv_owning);
        }


    }
}
