/*
 * Shows a grid of share targets, one item per SHARE_MEDIA value in the adapter's data list.
 * onCreateViewHolder inflates grid_item_share, and its ViewHolder looks up the icon and label
 * views once. onBindViewHolder then maps each item's platform to a drawable and a string resource
 * and sets both on those views.
 */
package com.allalix.hfs.utils.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseRecyclerAdapter;

public class ShareAdapter extends BaseRecyclerAdapter<SHARE_MEDIA, ShareAdapter.ViewHolder> {


    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SHARE_MEDIA shareMedia = data.get(position);
        int icon = 0;
        int name = 0;
        // Only QZONE, QQ, WEIXIN and WEIXIN_CIRCLE are mapped; any other value takes the default
        // branch and leaves both ids at their starting value of 0.
        switch (shareMedia) {
            case QZONE:
                icon = R.drawable.bottom_share_qzone;
                name = R.string.share_text_qzone;
                break;
            case QQ:
                icon = R.drawable.bottom_share_qq;
                name = R.string.share_text_qq;
                break;
            case WEIXIN:
                icon = R.drawable.bottom_share_weixin;
                name = R.string.share_text_weixin;
                break;
            case WEIXIN_CIRCLE:
                icon = R.drawable.bottom_share_weixin_circle;
                name = R.string.share_text_weixin_circle;
                break;
            default:
                break;
        }
        holder.icon.setImageResource(icon);
        holder.label.setText(name);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the item still gets layout params from the parent, while
        // RecyclerView rather than the inflater adds the view to the list.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item_share, parent, false));
    }

    /**
     * Holds the two views found once when the holder is created, so each later bind reuses them
     * instead of searching the item layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;
        private TextView label;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_share);
            label = itemView.findViewById(R.id.tv_share);
        }
    }
}
