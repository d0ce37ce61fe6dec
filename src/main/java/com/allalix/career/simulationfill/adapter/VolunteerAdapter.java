/*
 * Lists volunteer slots by name, enables only the ones that may be picked, and reports taps
 * through ItemClickListener. A slot is enabled when its choice count is zero, or when its
 * one-based position, as text, appears in the choices string stored under the key given at
 * construction. setVolunteers and setChoices each replace their data and refresh the whole list,
 * so either one can change which rows are enabled.
 */
package com.allalix.career.simulationfill.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.career.R;
import com.allalix.yxrequest.career.simulationfill.entity.VolunteerBean;

import java.util.List;
import java.util.Map;

public class VolunteerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference. It stays null until setVolunteers is called, and until then the item
     * count is 0.
     */
    private List<VolunteerBean> volunteers;
    /**
     * Only the entry under key is read, and its string is searched for row numbers written as
     * text.
     */
    private Map<String, String> choices;
    private Context context;
    /**
     * Adapter position of the last tap, set just before the callback runs.
     */
    private int clickedPosition;
    /**
     * Fixed at construction. It selects which entry of choices applies to this list.
     */
    private String key;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    public VolunteerAdapter(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public int getItemCount() {
        return volunteers == null ? 0 : volunteers.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_volunteer_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            VolunteerBean bean = volunteers.get(position);
            viewHolder.volunteerText.setText(bean.getName());
            //数量为0，或已选记录中包含该序号时可点击
            if ((bean.getChoice().getCount() == 0) ||
                    (choices != null && !TextUtils.isEmpty(choices.get(key)) && choices.get(key).contains((position + 1) + ""))) {
                // Reached when the count is 0, or when the text of position + 1 is found in
                // choices.get(key). For example, row index 2 is enabled by a string containing
                // "3".
                viewHolder.volunteerText.setTextColor(context.getResources().getColor(R.color.c23));
                viewHolder.volunteerText.setEnabled(true);
                // The listener is set on each bind, and the position is read at tap time through
                // getAdapterPosition.
                viewHolder.volunteerText.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        clickedPosition = viewHolder.getAdapterPosition();
                        if (itemClickListener != null) {
                            itemClickListener.onVolunteerClick(clickedPosition);
                        }
                    }
                });
            } else {
                viewHolder.volunteerText.setTextColor(context.getResources().getColor(R.color.c04));
                // A disabled TextView does not deliver clicks, so a listener left from an earlier
                // bind of this holder does not fire.
                viewHolder.volunteerText.setEnabled(false);
            }
        }
    }

    public void setVolunteers(List<VolunteerBean> volunteers) {
        this.volunteers = volunteers;
        // Full refresh, because any row's enabled state may depend on the new list.
        notifyDataSetChanged();
    }

    public void setChoices(Map<String, String> choices) {
        this.choices = choices;
        // Full refresh, because changed choices can enable or disable any row.
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onVolunteerClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView volunteerText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            volunteerText = itemView.findViewById(R.id.tv_volunteer_text);
        }
    }
}
