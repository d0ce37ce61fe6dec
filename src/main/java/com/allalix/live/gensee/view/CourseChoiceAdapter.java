/*
 * Grid adapter of name/code choices with a single highlighted position. The selection is held only
 * as an index into the adapter data and is set from outside; clicks are reported to a listener and
 * do not change the selection. On each bind, the background colour, stroke and text colour are
 * picked by comparing that index with the holder's position.
 */
package com.allalix.live.gensee.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.live.gensee.R;

public class CourseChoiceAdapter extends BaseRecyclerAdapter<CourseChoiceAdapter.AdapterEntity,CourseChoiceAdapter.ViewHolder> {

    private ChoiceOnItemClickListener listener;

    /**
     * -2 means nothing is selected. Any negative value makes getSelectedEntity return null.
     */
    private int selectedPosition = -2;

    private Context context;

    public CourseChoiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(ChoiceOnItemClickListener listener){
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AdapterEntity getSelectedEntity() {
        if(selectedPosition<0) {
            return null;
        }
        // Only negative indexes are guarded. A non-negative index must be less than the data size.
        return getData().get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterEntity entity = getItem(position);
        holder.textView.setText(entity.getName());

        // The listener must be set before items are bound. The position is read at click time, so
        // it stays correct after the items shift.
        holder.textView.setOnClickListener(v->{
        	listener.onItemClick(v,holder.getAdapterPosition(), entity.getCode());
        });

        // The item layout's background must be a GradientDrawable, or this cast fails. Its colour
        // is changed in place on every bind.
        GradientDrawable drawable = (GradientDrawable) holder.textView.getBackground();
        drawable.setColor(ContextCompat.getColor(context, selectedPosition == holder.getAdapterPosition() ? R.color.r25 : R.color.c01));

        // Only unselected items get the 1px c04 stroke. The selected item keeps whatever stroke
        // its drawable already has.
        if (selectedPosition != holder.getAdapterPosition()) {
            drawable.setStroke(1, ContextCompat.getColor(context, R.color.c04));
        }
        holder.textView.setTextColor(ContextCompat.getColor(context,selectedPosition == holder.getAdapterPosition() ? R.color.c01 :R.color.c23));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_grade_choice_list_item,parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_choice_grade);
        }
    }

    public static class AdapterEntity {

        private String name;

        private int code;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            if(TextUtils.isEmpty(name)){
                // A null or empty name is replaced by a fixed placeholder, and the field is
                // overwritten so later calls return it directly.
                name="未知";
            }
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public interface ChoiceOnItemClickListener{

        void onItemClick(View view,int position, int code);
    }
}
