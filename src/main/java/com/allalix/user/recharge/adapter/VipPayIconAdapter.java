/*
 * Shows a fixed list of payment icons with captions, taken from two parallel arrays supplied at
 * construction.
 */
package com.allalix.user.recharge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;

public class VipPayIconAdapter extends BaseRecyclerAdapter {
    /**
     * Parallel arrays: entry i of each array describes row i.
     */
    private int[] iconResIds;
    private String[] names;

    public VipPayIconAdapter(Context context, int[] iconResIds, String[] names) {
        super(context);
        this.iconResIds = iconResIds;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // The row count follows iconResIds alone, so names must be at least as long or binding
        // throws ArrayIndexOutOfBoundsException. A null or empty icon array gives no rows.
        return iconResIds != null && iconResIds.length > 0 ? iconResIds.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        VipPayIconViewHolder holder = (VipPayIconViewHolder) viewHolder;
        // A row's caption and icon come from the same index of the two arrays.
        holder.nameText.setText(names[position]);
        holder.icon.setImageResource(iconResIds[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VipPayIconViewHolder(View.inflate(context, R.layout.item_vip_pay_icon, null));
    }

    class VipPayIconViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;

        VipPayIconViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image_view);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
        }
    }
}
