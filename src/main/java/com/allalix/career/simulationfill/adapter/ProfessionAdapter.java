/*
 * Lists the majors of one recommended school in a RecyclerView and marks whether each can be
 * filled into the current volunteer. setData supplies the school whose major list drives the rows.
 * setVolunteer stores the volunteer being edited and rebuilds an index from major name plus code
 * to slot number. setVolunteerMap supplies the name-plus-code keys already chosen. Each bind looks
 * up the newest plan year for the major, then picks one of three button states from those two
 * maps, and clicks report the row's current adapter position to the ItemClickListener.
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
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.career.simulationfill.entity.MajorInfo;
import com.allalix.yxrequest.career.simulationfill.entity.ProfessionBean;
import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo;
import com.allalix.yxrequest.career.simulationfill.entity.VolunteerBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ProfessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * School being shown; its major list supplies the rows, and its data year starts the plan-year
     * lookup.
     */
    private RecommendInfo data;
    private Context context;
    private ItemClickListener listener;
    /**
     * Keys are major name followed by code; a non-empty value means the major is already chosen.
     * It is read only at bind time, so a new map shows after the next refresh.
     */
    private Map<String, String> volunteerMap;
    private VolunteerBean volunteer;
    /**
     * Adapter position of the last clicked row, written just before the listener is called.
     */
    private int position;
    /**
     * Taken once at construction and reused for every bind.
     */
    private int currentYear;
    //专业名称+代码为key 序号为value
    private Map<String, String> majorIndexMap = new HashMap<>();

    public ProfessionAdapter(Context context) {
        this.context = context;
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Volunteer must be set first, as its choice is read without a null check. Slots whose major
     * is null are skipped but still use up a number, so a list [A/01, empty, B/02] gives A01→1 and
     * B02→3. When the reported count is zero the index stays empty.
     */
    public void buildMajorIndex() {
        majorIndexMap.clear();
        if (volunteer.getChoice().getCount() != 0) {
            for (int i = 0; i < volunteer.getChoice().getList().size(); i++) {

                if (volunteer.getChoice().getList().get(i).getMajor() != null) {
                    majorIndexMap.put(volunteer.getChoice().getList().get(i).getMajor().getName() + volunteer.getChoice().getList().get(i).getMajor().getCode(), (i + 1) + "");
                }
            }
        }
    }

    public RecommendInfo getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Row count is the count the major block reports, not the size of its list; no data or no
        // major block gives zero rows.
        return data == null ? 0 : (data.getMajor() == null ? 0 : data.getMajor().getCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            MajorInfo item = data.getMajor().getList().get(i);
            holder1.majorName.setText(item.getName());
            if (!TextUtils.isEmpty(item.getCode())) {
                holder1.majorCode.setText(" " + item.getCode());
            }
            // The lookup starts at the later of the data year and the current year: with a current
            // year of 2024, a data year of 2023 starts at 2024 and a data year of 2025 starts at
            // 2025.
            int year = data.getData_year();
            if (currentYear >= year) {
                year = currentYear;
            }
            if (item.getInfo() != null) {
                ProfessionBean bean = item.getInfo().get(year + "");
                // Walks back one year at a time until a plan exists; if the info map holds no key
                // at or below the start year it stops at year zero with no plan.
                while (bean == null && year > 0) {
                    bean = item.getInfo().get((--year) + "");
                }
                if (bean != null) {
                    // -1 marks an absent value; plan fee wins over fee, and if both are -1 the
                    // cost view is cleared.
                    if (bean.getPlan_fee() != -1) {
                        holder1.majorCost.setText(CommonUtils.formatFloat(bean.getPlan_fee(),1));
                    } else {
                        if (bean.getFee() != -1) {
                            holder1.majorCost.setText(CommonUtils.formatFloat(bean.getFee(),1));
                        } else {
                            holder1.majorCost.setText("");
                        }
                    }
                    // Label uses the two-digit form of the year actually found, e.g. 2023 becomes
                    // 23年计划.
                    holder1.planTip.setText(year % 100 + "年计划");
                    holder1.planNum.setText(bean.getPlan_num() + "");
                    // Length prefers the plan value, then the general one; when both are -1 the
                    // view is not written.
                    if (bean.getPlan_education_system() != -1) {
                        holder1.majorYear.setText(bean.getPlan_education_system() + "");
                    } else {
                        if (bean.getEducation_system() != -1) {
                            holder1.majorYear.setText(bean.getEducation_system() + "");
                        }
                    }
                }
            }

            // Button state is only set when a volunteer is present.
            if (volunteer != null) {
                // A null or empty map is treated as no choice for every major.
                String hasChoice = volunteerMap != null && volunteerMap.size() > 0 ? volunteerMap.get(item.getName() + item.getCode()) : null;
                // Not chosen: the fill button is shown and enabled.
                if (TextUtils.isEmpty(hasChoice)) {
                    holder1.joinButton.setVisibility(View.VISIBLE);
                    holder1.choiceButton.setVisibility(View.GONE);
                    holder1.joinButton.setText("填报");
                    holder1.joinButton.setBackground(context.getResources().getDrawable(R.drawable.bg_major_input));
                    holder1.joinButton.setTextColor(context.getResources().getColor(R.color.r25));
                    holder1.joinButton.setEnabled(true);
                    // Position is read at click time, so a row that moved since binding reports
                    // where it is now.
                    holder1.joinButton.setOnClickListener(v -> {
                        if (listener != null) {
                            position = holder1.getAdapterPosition();
                            if (listener != null) {
                                listener.onFillClick2(position);
                            }
                        }
                    });
                } else {
                    // Chosen, but absent from this volunteer's slot index: shown as a disabled 已选
                    // label.
                    if (majorIndexMap.size() == 0 || majorIndexMap.get(item.getName() + item.getCode()) == null) {
                        holder1.joinButton.setVisibility(View.VISIBLE);
                        holder1.choiceButton.setVisibility(View.GONE);
                        holder1.joinButton.setText("已选");
                        holder1.joinButton.setBackground(context.getResources().getDrawable(R.drawable.bg_major_has_choice_by_other));
                        holder1.joinButton.setTextColor(context.getResources().getColor(R.color.c01));
                        holder1.joinButton.setEnabled(false);
                    } else {
                        // Chosen and in this volunteer's list: the slot button shows its 1-based
                        // number, which is passed back on click.
                        holder1.joinButton.setVisibility(View.GONE);
                        holder1.choiceButton.setVisibility(View.VISIBLE);
                        String hasIndex = majorIndexMap.get(item.getName() + item.getCode());
                        holder1.choiceButton.setText("专业" + hasIndex);
                        holder1.choiceButton.setOnClickListener(v -> {
                            if (listener != null) {
                                position = holder1.getAdapterPosition();
                                if (listener != null) {
                                    // The slot number is read from the index at click time, so it
                                    // reflects any rebuild since binding.
                                    listener.onMajorIndexClick(position, Integer.parseInt(majorIndexMap.get(item.getName() + item.getCode())));
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_major_detail, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView planTip;
        private TextView majorName;
        private TextView majorCode;
        private TextView majorCost;
        private TextView planNum;
        private TextView majorYear;
        private TextView joinButton;
        private TextView choiceButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            majorName = itemView.findViewById(R.id.tv_major_name);
            majorCode = itemView.findViewById(R.id.tv_major_code);
            majorCost = itemView.findViewById(R.id.tv_major_cost);
            planTip = itemView.findViewById(R.id.tv_major_plan_tip);
            planNum = itemView.findViewById(R.id.tv_major_plan);
            majorYear = itemView.findViewById(R.id.tv_major_year);
            joinButton = itemView.findViewById(R.id.btn_join_major);
            choiceButton = itemView.findViewById(R.id.btn_join_major_choice);
        }
    }

    public void setVolunteerMap(Map<String, String> volunteerMap) {
        this.volunteerMap = volunteerMap;
    }

    /**
     * Rebuilds the slot index before refreshing, so every bind sees an index that matches this
     * volunteer.
     */
    public void setVolunteer(VolunteerBean volunteer) {
        this.volunteer = volunteer;
        buildMajorIndex();
        notifyDataSetChanged();
    }

    public VolunteerBean getVolunteer() {
        return volunteer;
    }

    /**
     * Replacing the school redraws every row; the slot index is not rebuilt here.
     */
    public void setData(RecommendInfo data) {

        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * onFillClick2 gets the adapter position of an unchosen major; onMajorIndexClick also gets the
     * major's 1-based slot number in the volunteer.
     */
    public interface ItemClickListener {
        void onFillClick2(int position);

        void onMajorIndexClick(int position, Integer index);
    }
}
