/*
 * Binds reward entries into item_kb_reward rows for a RecyclerView, each row showing a count and a
 * goods name. Holder looks up the two text views once per inflated row and keeps them for every
 * later bind.
 */
package com.allalix.hfs.ad.kbReward;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.yxrequest.userCenter.entity.KbReward;

import java.util.List;

/** item_kb_reward.xml
 */

public class KbRewardAdapter extends BaseRecyclerAdapter<KbReward.Reward,KbRewardAdapter.Holder> {

    public KbRewardAdapter(Context context, List<KbReward.Reward> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        KbReward.Reward item = getItem(position);
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id.
        holder.countView.setText(String.valueOf(item.getNumber()));
        holder.nameView.setText(item.getGoodName());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_kb_reward,parent,false));
    }

    public class Holder extends RecyclerView.ViewHolder{

        private TextView countView;
        private TextView nameView;
        public Holder(View itemView) {
            super(itemView);
            countView = (TextView) itemView.findViewById(R.id.package_count_tv);
            nameView = (TextView) itemView.findViewById(R.id.package_name_tv);
        }
    }
}
