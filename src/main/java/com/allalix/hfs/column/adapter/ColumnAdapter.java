/*
 * Shows ColumnDetail entries as item_column rows, each with a name, an avatar, a prefixed
 * introduction and, when allowed, a subscribe button. onCreateViewHolder inflates a row and lets
 * ViewHolder bind its views by annotation. onBindViewHolder then fills the row from getItem and
 * installs two click handlers. Subscribe taps are passed out to an OnSubscribeClickListener set by
 * the owner, while row taps open ColumnHomepageActivity directly with the column id. The
 * constructor flag decides once, for the whole adapter, whether the button can appear.
 */
package com.allalix.hfs.column.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.column.ColumnHomepageActivity;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.column.entity.ColumnDetail;

import java.util.List;

public class ColumnAdapter extends BaseRecyclerAdapter<ColumnDetail, RecyclerView
        .ViewHolder> {
    private OnSubscribeClickListener subscribeClickListener;
    private Context context;
    /**
     * 是否可以订阅
     */
    private boolean subscribable;

    public ColumnAdapter(Context context, boolean subscribable) {
        super(context);
        this.context = context;
        this.subscribable = subscribable;
    }

    public void setSubscribeClickListener(OnSubscribeClickListener subscribeClickListener) {
        this.subscribeClickListener = subscribeClickListener;
    }

    @Override
    public void setData(List<ColumnDetail> data) {
        super.setData(data);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ColumnDetail item = getItem(position);

        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvColumnName.setText(item.getName());
        GlideUtil.loadImage(context, item.getAvatar(), R.drawable.bitmap_student, viewHolder.mIvPic);
        viewHolder.mTvColumnIntroduction.setText("简介：" + item.getDescription());
        // Both branches set the button's visibility, because a recycled holder may still show the
        // state of an earlier row.
        if (subscribable) {
            viewHolder.mLlSubscribe.setVisibility(View.VISIBLE);
            // Status 2 gets the highlighted subscribe style with its icon; every other value,
            // including 1, gets the plain subscribed style.
            if (item.getSubscribeStatus() == 2) {
                //未订阅
                viewHolder.mIvSubscribeIcon.setVisibility(View.VISIBLE);
                viewHolder.mLlSubscribe.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_r28_corners_3dp));
                viewHolder.mTvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.r25));
                viewHolder.mTvSubscribe.setText("订阅");
            } else {
                //已订阅
                viewHolder.mIvSubscribeIcon.setVisibility(View.GONE);
                viewHolder.mLlSubscribe.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .bg_c03_corners_3dp));
                viewHolder.mTvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.c25));
                viewHolder.mTvSubscribe.setText("已订阅");
            }
            // The lambda keeps the item and position of this binding. With no listener registered,
            // a tap does nothing. The adapter itself never changes subscribeStatus, so the row
            // restyles only when it is bound again with new data.
            viewHolder.mLlSubscribe.setOnClickListener(view -> {
                if (subscribeClickListener != null) {
                    // isSubscribe requests a subscription unless the status is 1: status 2 gives
                    // true, and status 1 gives false.
                    boolean isSubscribe = (item.getSubscribeStatus() != 1);
                    subscribeClickListener.onSubscribeClick(item.getId(), position, isSubscribe);

                }
            });
        } else {
            viewHolder.mLlSubscribe.setVisibility(View.GONE);
        }

        // The row tap works without any subscribe listener and opens the column homepage with the
        // id under the extra key columnId.
        viewHolder.itemView.setOnClickListener((view) -> {
            Intent intent = new Intent(context, ColumnHomepageActivity.class);
            intent.putExtra("columnId", item.getId());
            context.startActivity(intent);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column, parent,
                false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.tv_column_name)
        TextView mTvColumnName;
        @BindView(R.id.iv_subscribe_icon)
        ImageView mIvSubscribeIcon;
        @BindView(R.id.tv_subscribe)
        TextView mTvSubscribe;
        @BindView(R.id.ll_subscribe)
        LinearLayout mLlSubscribe;
        @BindView(R.id.tv_column_introduction)
        TextView mTvColumnIntroduction;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the rlCsjContainer view of its item layout, found with findViewById rather than
     * by annotation binding.
     */
    public static class CsjViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout csjContainer;

        public CsjViewHolder(@NonNull View itemView) {
            super(itemView);
            csjContainer = itemView.findViewById(R.id.rlCsjContainer);
        }
    }

    /**
     * columnId is the item's id, position is the adapter position at bind time, and isSubscribe is
     * the request computed from subscribeStatus.
     */
    public interface OnSubscribeClickListener {
        void onSubscribeClick(String columnId, int position, boolean isSubscribe);
    }
}
