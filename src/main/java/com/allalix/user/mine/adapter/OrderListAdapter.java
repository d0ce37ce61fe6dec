/*
 * Shows a user's payment orders as cards with order time, payment status, product name and
 * optional label, payment method and amount. Each row is built from one ChargeRecords in
 * onBindViewHolder. PaymentStatus picks the status text and amount caption, the good type picks
 * the name and label, and the record source can override the label. Taps on the row and its pay
 * button go to the OnItemClickListener passed to the constructor, together with the position and
 * the record.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.button.YxButton;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.view.MixtureTextView;
import com.allalix.user.R;
import com.allalix.user.mine.enums.PayThrough;
import com.allalix.user.mine.enums.PaymentStatus;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.payments.entity.ChargeRecords;

public class OrderListAdapter extends BaseRecyclerAdapter<ChargeRecords, OrderListAdapter
        .ViewHolder> {

    private Context context;
    /**
     * Called from the click lambdas without a null check, so it must be non-null whenever rows can
     * be tapped.
     */
    private OnItemClickListener listener;


    /**
     * Callbacks receive the adapter position from bind time and the record bound to the row then.
     */
    public interface OnItemClickListener {
        void onPaymentDetailClick(int pos, ChargeRecords data);

        void onToPayClick(int pos, ChargeRecords pays);

        void onItemClick(int pos, ChargeRecords pays);

    }

    public OrderListAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The lambdas below report this bind-time position, which can differ from the row's
        // current position if the list changes without a rebind.
        int pos = position;
        ChargeRecords pays = getItem(position);
        holder.mBuyTimeTv.setText("下单时间：" + DateUtils.formatDateTime(pays.getTime()));
        // The pay button is hidden by default and shown only for waiting orders, so a recycled
        // holder does not keep it.
        holder.mToPayTv.setVisibility(View.GONE);

        String payLabel = "";
        String payMoneyDesc = "";
        String payMoney = "0.00";
        int status = pays.getStatus();
        // The amount stays 0.00 unless the cash amount is positive. A positive value is turned
        // into text by string concatenation, with no fixed number of decimals.
        if (pays.getCashAmount() > 0) {
            payMoney = pays.getCashAmount() + "";
        }
        // Only these three statuses set the label, caption and icon. Waiting shows the pay button
        // and status text, closed shows status text with no caption, and complete replaces the
        // text with the finished icon.
        if (status == PaymentStatus.WAIT.getValue()) {
            holder.mToPayTv.setVisibility(View.VISIBLE);
            holder.mPayStatusTv.setVisibility(View.VISIBLE);
            holder.mPayFinishIv.setVisibility(View.GONE);
            payLabel = "未付款";
            payMoneyDesc = "需支付: ";
        }
        else if (status == PaymentStatus.CLOSE.getValue()) {
            payLabel = "售后已处理";
            holder.mPayStatusTv.setVisibility(View.VISIBLE);
            holder.mPayFinishIv.setVisibility(View.GONE);
            payMoneyDesc = "";
        }
        else if (status == PaymentStatus.COMPLETE.getValue()) {
            payLabel = "已完成";
            holder.mPayStatusTv.setVisibility(View.GONE);
            holder.mPayFinishIv.setVisibility(View.VISIBLE);
            payMoneyDesc = "实付款: ";
        }
        holder.mPayStatusTv.setText(payLabel);
        // Status text and amount use r25 in the red theme and y15 otherwise.
        holder.mPayStatusTv.setTextColor(ContextCompat.getColor(context, HfsCommonPref.isRedTheme() ?
                R.color.r25 : R.color.y15));

        String goodsName = "";
        // The good type picks where the product name comes from and which label to show. Course
        // types use the course or group name, a feed column uses the column name, and other types
        // use the type's description plus the quantity when present.
        int type = pays.getGood();
        if (type == Good.LIVE_COURSE.getValue()) {
            goodsName = pays.getCourseName();
            setLabel(holder.mLabelTv, "课程", ContextCompat.getColor(context, R.color.y15), R
                    .drawable.bg_label_y15);

        }
        else if (type == Good.COMBINATION_LIVE_COURSE.getValue()) {
            goodsName = pays.getLiveGroupName();
            setLabel(holder.mLabelTv, "课程", ContextCompat.getColor(context, R.color.y15), R
                    .drawable.bg_label_y15);
        }
        else if (type == Good.LIVE_COURSE_DEBIT_CARD.getValue()) {
            goodsName = Good.getDescription(type);
            // Passing empty text hides the label, so the -1 color and background are never
            // applied.
            setLabel(holder.mLabelTv, "", -1, -1);
        }
        else if (type == Good.FEED_COLUMN.getValue()) {
            goodsName = pays.getColumnName();
            setLabel(holder.mLabelTv, "栏目", ContextCompat.getColor(context, R.color.b01), R
                    .drawable.bg_label_b20);
        }
        else {
            String goodName = Good.getDescription(type);
            if (TextUtils.isEmpty(pays.getQuantity())) {
                goodsName = goodName;
            }
            else {
                goodsName = goodName + " " + pays.getQuantity();
            }

            setLabel(holder.mLabelTv, "", -1, -1);
        }
        // Source 1 replaces whatever label was set above. For point-mall goods it also replaces
        // the product name with the exam name.
        if (pays.getSource() == 1) {
            setLabel(holder.mLabelTv, "学情报告", ContextCompat.getColor(context, R.color.r25), R
                    .drawable.bg_label_r25);
            if (type == Good.POINT_MALL_GOOD.getValue()) {
                goodsName = pays.getExamName();
            }
        }
        holder.mPayNameTv.setText(goodsName);
        // The payment method name is looked up from the record's pay-through code.
        holder.mPayTypeTv.setText("支付方式：" + PayThrough.getPayThrough(pays
                .getPayThrough()).getName());
        holder.mPayMoneyDsTv.setText(payMoneyDesc);
        holder.mPayMoneyTv.setText(payMoney);
        holder.mPayMoneyTv.setTextColor(ContextCompat.getColor(context, HfsCommonPref.isRedTheme() ? R
                .color.r25 : R.color.y15));
        // Listeners are set again on every bind, so they always refer to the record this holder
        // now shows.
        holder.mToPayTv.setOnClickListener(v -> listener.onToPayClick(pos, pays));

        holder.itemView.setOnClickListener(v -> listener.onItemClick(pos, pays));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_pay_order_list, parent,
                false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buyTimeTv)
        TextView mBuyTimeTv;
        @BindView(R.id.payStatusTv)
        TextView mPayStatusTv;
        @BindView(R.id.payFinishIv)
        ImageView mPayFinishIv;
        @BindView(R.id.payNameTv)
        MixtureTextView mPayNameTv;
        @BindView(R.id.labelTv)
        TextView mLabelTv;
        @BindView(R.id.payTypeTv)
        TextView mPayTypeTv;
        @BindView(R.id.payMoneyTv)
        TextView mPayMoneyTv;
        @BindView(R.id.payMoneyDsTv)
        TextView mPayMoneyDsTv;
        @BindView(R.id.toPayTv)
        YxButton mToPayTv;
        @BindView(R.id.containers)
        TextView mContainers;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null or empty text hides the label and returns before color and background are touched.
     * Otherwise the label is made visible and its text, color and background are all set.
     */
    private void setLabel(TextView tv, String text, int textColor, int drawable) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setBackgroundResource(drawable);
    }
}
