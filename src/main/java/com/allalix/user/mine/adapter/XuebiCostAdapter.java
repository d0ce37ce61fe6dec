/*
 * Shows coin account records as recycler rows of remark, signed amount and time, with every row
 * using one layout. The item count check also drives the empty view, so its visibility follows the
 * data each time the recycler asks for the count.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.payments.entity.CoinRecords;

/**
 * 学币账户
 */
public class XuebiCostAdapter extends BaseRecyclerAdapter<CoinRecords, RecyclerView.ViewHolder> {
    public XuebiCostAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int count = data != null ? data.size() : 0;
        // A null list counts as 0 and shows the empty view; the empty view is only touched once
        // one has been set.
        if (emptyView != null) {
            emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        return count;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XuebiRecordHolder viewHolder = ((XuebiRecordHolder) holder);//支出
        CoinRecords bean = data.get(position);
        viewHolder.nameText.setText(bean.getRemark());
        // Only amounts above zero get an added plus sign; zero and negative amounts are shown as
        // formatFloat returns them.
        if (bean.getAmountFloat() > 0){
            viewHolder.moneyText.setText("+"+ CommonUtils.formatFloat(bean.getAmountFloat()));
        }else {
            viewHolder.moneyText.setText(CommonUtils.formatFloat(bean.getAmountFloat()));
        }

        viewHolder.timeText.setText(DateUtils.formatDateTime(bean.getTime()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, since this adapter keeps no context field of its
        // own.
        return new XuebiRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xuebi_record, parent, false));
    }

    public class XuebiRecordHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        TextView moneyText;
        TextView timeText;

        public XuebiRecordHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_record_name);
            moneyText = (TextView) itemView.findViewById(R.id.tv_record_money);
            timeText = (TextView) itemView.findViewById(R.id.tv_record_time);
        }
    }
}
