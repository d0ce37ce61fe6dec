/*
 * Lists play-speed labels, one TextView per row. The row at selectedPosition is drawn orange and
 * every other row in colour c01. A tap on a row's text passes the row's adapter position to the
 * click listener.
 */
package com.allalix.hfs.error.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseRecyclerAdapter;

public class PlaySpeedAdapter extends BaseRecyclerAdapter<String, PlaySpeedAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until changed.
     */
    private int selectedPosition = 0;
    private ChoiceOnItemClickListener listener;

    /**
     * Does not notify the RecyclerView; rows keep their old colour until they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public PlaySpeedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemClickListener(ChoiceOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hfs_item_speed_list,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String item = getItem(position);
        holder.textView.setText(item);
        // Compares against the holder's adapter position, not the bind argument, to decide the
        // highlight.
        holder.textView.setTextColor(selectedPosition == holder.getAdapterPosition() ? Color.parseColor("#FF6c00") : ContextCompat.getColor(context, R.color.c01));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setItemClickListener before any row is tapped,
                // since it is called without a null check.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_choice_speed);
        }
    }

    public interface ChoiceOnItemClickListener {
        void onItemClick(View view, int position);
    }
}
