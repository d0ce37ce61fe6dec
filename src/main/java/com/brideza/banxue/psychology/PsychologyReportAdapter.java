/*
 * Binds PsychologyTestDb rows to list items that show the test title and its formatted generation
 * time. Rows come from the inherited data list. The super call runs first, so the base class's own
 * bind behaviour is kept.
 */
package com.brideza.banxue.psychology;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.banxue.R;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.room.student.entities.PsychologyTestDb;
import com.allalix.utils.DateUtils;

public class PsychologyReportAdapter extends BaseRecyclerAdapter<PsychologyTestDb, PsychologyReportAdapter.ViewHolder> {
    private static final String TAG = "PsychologyReportAdapter";

    public PsychologyReportAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes straight into the inherited data list.
        PsychologyTestDb test = data.get(position);
        holder.titleView.setText(test.getTitle());
        // The generation time goes through DateUtils.formatDate, the same formatter
        // PsychologyReportFragment uses for its time text.
        holder.timeView.setText(DateUtils.formatDate(test.getGenTime()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.psy_report_list_item_layout, parent, false));
    }

    /**
     * Looks up the two text views once for each inflated item, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.time);
        }
    }
}
