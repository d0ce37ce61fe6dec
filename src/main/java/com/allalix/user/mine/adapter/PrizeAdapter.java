/*
 * Binds a list of prize activities into recycler rows that show the activity picture, name, a
 * deadline line, a pinned marker and an ongoing or ended icon. The holder looks up its views once
 * and records the text colours from the inflated layout. The bind step then switches between
 * dimmed colours and those recorded colours, depending on whether the prize has expired. Rows are
 * read through getItem from the base adapter's list.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.ui.YxTextView;
import com.allalix.user.R;
import com.allalix.utils.DateUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.activities.entity.Prize;

import java.util.List;

public class PrizeAdapter extends BaseRecyclerAdapter<Prize,PrizeAdapter.ViewHolder> {
    /**
     * Used for inflating rows, loading images and resolving colour resources; both constructors
     * set it from the same context they pass to the base class.
     */
    private Context context;

    public PrizeAdapter(Context context, List<Prize> objects) {
        super(context, objects);
        this.context = context;
    }

    public PrizeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public PrizeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrizeAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_prizeactivity, parent, false));
    }

    @Override
    public void onBindViewHolder(PrizeAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Prize prize = getItem(position);
        GlideUtil.loadCustomCircle(context,prize.getActivityPic(),3.5f,3,R.drawable.youjiang_bitmap, holder.activityImage);
        // When the expiry lies at least this fixed span beyond the current time, the deadline
        // shows as long-term instead of a date. An expiry already in the past gives a negative
        // difference, so it always takes the date branch.
        if (prize.getExpireTime() - System.currentTimeMillis() >= 450588672L){
            holder.timeView.setText("活动截止：长期");
        }else {
            holder.timeView.setText("活动截止："+DateUtils.formatDate(prize.getExpireTime(),"yyyy-MM-dd"));
        }
        holder.titleView.setText(prize.getName());
        // Only a top value of 1 shows the pinned marker; both branches set visibility so a
        // recycled row does not keep the marker of an earlier prize.
        if (prize.getTop() == 1){
            holder.topStateImage.setVisibility(View.VISIBLE);
        }else {
            holder.topStateImage.setVisibility(View.GONE);
        }
        holder.useStateImage.setImageResource(prize.isExpired() ? R.drawable.youjiang_end : R.drawable.prize_ongoing);

        // Expired prizes get dimmed colours; other prizes get the layout's colours back, so a
        // recycled row that showed an expired prize does not keep the dimmed colours.
        if (prize.isExpired()){
            holder.titleView.setTextColor(context.getResources().getColor(R.color.r12_50));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.r07_50));
        }else {
            holder.titleView.setTextColor(holder.titleColors);
            holder.timeView.setTextColor(holder.timeColors);
        }
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private YxTextView titleView;
        private YxTextView timeView;
        private ImageView activityImage;
        private ImageView useStateImage;
        private ImageView topStateImage;
        private ColorStateList titleColors;
        private ColorStateList timeColors;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (YxTextView) itemView.findViewById(R.id.tv_prize_title);
            timeView = (YxTextView) itemView.findViewById(R.id.tv_prize_time);
            activityImage = (ImageView) itemView.findViewById(R.id.iv_prize_activity);
            useStateImage = (ImageView) itemView.findViewById(R.id.iv_prize_use_state);
            topStateImage = (ImageView) itemView.findViewById(R.id.iv_prize_top_state);
            // Read straight after inflation, before any bind has changed them, so the non-expired
            // branch can restore the layout's own colours.
            titleColors = titleView.getTextColors();
            timeColors = timeView.getTextColors();
        }
    }
}
