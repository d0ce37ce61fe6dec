/*
 * Lists recommended schools in a RecyclerView, one card per RecommendInfo. Each card shows plan
 * numbers, last year's lowest score and rank, either an admission count or a subject requirement,
 * and a button that counts the fillable majors or names the volunteer slots already holding the
 * school. The list grows only through addData, which appends and refreshes. displayType picks the
 * layout: 2 shows last year's admission count and 1 shows the subject requirement. setDisplayType
 * and setVolunteerMap only store their values, and button clicks pass the row's adapter position
 * at click time to the ItemClickListener.
 */
package com.allalix.career.simulationfill.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.career.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.career.simulationfill.entity.ProfessionBean;
import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class UniversityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is only appended to; getData returns this same list, so callers share it.
     */
    private List<RecommendInfo> data;
    private Context context;
    private ItemClickListener listener;
    /**
     * Maps a school id to comma-separated slot text; an absent or empty value means the school is
     * in no volunteer yet.
     */
    private Map<String, String> volunteerMap;
    /**
     * 2 shows admission counts and 1 shows subject requirements; the default 0 matches neither
     * layout branch.
     */
    private int displayType;
    /**
     * Adapter position of the last clicked row, written just before the listener is called.
     */
    private int position;
    private int currentYear;

    public UniversityAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    public List<RecommendInfo> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The index is checked against the list; the click listener below is attached even
            // when the check fails.
            if (i > -1 && i < data.size()) {
                RecommendInfo item = data.get(i);
                holder.universityName.setText(item.getEnrollForward());
                // Plan year is the later of the data year and the current year, and lastYear is
                // the year before: with a current year of 2024 and a data year of 2023, year is
                // 2024 and lastYear is 2023.
                int year = item.getData_year();
                if (currentYear >= year) {
                    year = currentYear;
                }
                int lastYear = year - 1;
                // Plan views are made visible first because a recycled holder may still have them
                // hidden from an earlier row.
                holder.planLabel.setVisibility(View.VISIBLE);
                holder.planNum.setVisibility(View.VISIBLE);
                holder.dividerLine.setVisibility(View.VISIBLE);
                // Tries the plan for year, then for lastYear; with neither, the label, number and
                // divider are hidden but keep their space.
                if (item.getInfo() != null && item.getInfo().get("" + year) != null) {
                    holder.planLabel.setText(year % 100 + "年计划");
                    holder.planNum.setText(item.getInfo().get("" + year).getPlan_num() + "");
                } else {
                    if (item.getInfo() != null && item.getInfo().get("" + lastYear) != null) {
                        holder.planLabel.setText(lastYear % 100 + "年计划");
                        holder.planNum.setText(item.getInfo().get("" + lastYear).getPlan_num() + "");

                    } else {
                        holder.planLabel.setVisibility(View.INVISIBLE);
                        holder.planNum.setVisibility(View.INVISIBLE);
                        holder.dividerLine.setVisibility(View.INVISIBLE);
                    }
                }
                // Button text depends on the layout: 志愿 for type 2 and 院校专业组 for type 1, each
                // followed by the stored slot text.
                if (displayType == 2) {
                    holder.admissionLabel.setVisibility(View.VISIBLE);
                    holder.admissionNum.setVisibility(View.VISIBLE);
                    holder.requireLabel.setVisibility(View.GONE);
                    holder.requireText.setVisibility(View.GONE);
                    holder.admissionLabel.setText(lastYear % 100 + "年录取数");
                    // A missing map or an empty entry counts as not chosen; the button then shows
                    // how many majors the school offers.
                    if (volunteerMap == null || TextUtils.isEmpty(volunteerMap.get(item.get_id()))) {
                        holder.choiceButton.setText("可填专业(" + item.getMajor().getCount() + ")");
                        holder.choiceButton.setBackgroundResource(R.drawable.bg_no_volunteer);
                        holder.choiceButton.setTextColor(ContextCompat.getColor(context, R.color.r25));
                    } else {
                        // A stored value of 3,5, renders as 志愿3,5.
                        holder.choiceButton.setText("志愿" + trimTrailingComma(volunteerMap.get(item.get_id())));
                        holder.choiceButton.setBackgroundResource(R.drawable.bg_has_volunteer);
                        holder.choiceButton.setTextColor(ContextCompat.getColor(context, R.color.c01));
                    }
                } else {
                    // Any displayType other than 1 or 2 skips both layouts and leaves these views
                    // as last bound.
                    if (displayType == 1) {
                        holder.admissionLabel.setVisibility(View.GONE);
                        holder.admissionNum.setVisibility(View.GONE);
                        holder.requireLabel.setVisibility(View.VISIBLE);
                        holder.requireText.setVisibility(View.VISIBLE);
                        holder.requireText.setText(item.getChooseLevel());
                        if (volunteerMap == null || TextUtils.isEmpty(volunteerMap.get(item.get_id()))) {
                            holder.choiceButton.setText("可填专业（" + item.getMajor().getCount() + "）");
                            holder.choiceButton.setBackgroundResource(R.drawable.bg_no_volunteer);
                            holder.choiceButton.setTextColor(ContextCompat.getColor(context, R.color.r25));
                        } else {
                            holder.choiceButton.setText("院校专业组" + trimTrailingComma(volunteerMap.get(item.get_id())));
                            holder.choiceButton.setBackgroundResource(R.drawable.bg_has_volunteer);
                            holder.choiceButton.setTextColor(ContextCompat.getColor(context, R.color.c01));
                        }
                    }
                }
                // Score and admission always come from lastYear's info, even when the plan line
                // used year.
                if (item.getInfo() != null && item.getInfo().get("" + lastYear) != null) {
                    ProfessionBean bean = item.getInfo().get("" + lastYear);

                    if (bean != null) {

                        // A score above -1 is shown with its rank; with lastYear 2023 the tip
                        // reads 23年最低分及位次.
                        if (bean.getMin_score() > -1) {
                            holder.minScore.setVisibility(View.VISIBLE);
                            holder.minScoreTip.setVisibility(View.VISIBLE);
                            holder.minScoreTip.setText(lastYear % 100 + "年最低分及位次");
                            holder.minScore.setText(CommonUtils.formatFloat(bean.getMin_score(),1) + "分/" + bean.getMin_rank() + "位次");
                        } else {
                            holder.minScore.setVisibility(View.GONE);
                            holder.minScoreTip.setVisibility(View.GONE);
                        }
                        // Admission count shows only in layout 2 with a positive number; otherwise
                        // those views and the divider are hidden, so layout 1 always loses the
                        // divider here.
                        if (displayType == 2 && bean.getNum() > 0) {
                            holder.admissionLabel.setVisibility(View.VISIBLE);
                            holder.admissionNum.setVisibility(View.VISIBLE);
                            holder.admissionNum.setText(" " + bean.getNum() + "人");
                        } else {
                            holder.admissionLabel.setVisibility(View.GONE);
                            holder.admissionNum.setVisibility(View.GONE);
                            holder.dividerLine.setVisibility(View.GONE);
                        }
                    } else {
                        holder.minScore.setVisibility(View.GONE);
                        holder.minScoreTip.setVisibility(View.GONE);
                        holder.admissionLabel.setVisibility(View.GONE);
                        holder.admissionNum.setVisibility(View.GONE);
                    }
                } else {
                    // Without lastYear's info, the score and admission views are hidden while the
                    // divider keeps the state set above.
                    holder.admissionLabel.setVisibility(View.GONE);
                    holder.minScore.setVisibility(View.GONE);
                    holder.minScoreTip.setVisibility(View.GONE);
                    holder.admissionNum.setVisibility(View.GONE);
                }
                // Without college info the code, city, attach and type views are cleared and the
                // badge shows its placeholder.
                if (item.getCollege() != null) {
                    // Badge loads through GlideUtil, with the student bitmap as placeholder.
                    GlideUtil.loadImageWithPlaceholder(context, item.getCollege().getBadge(), R.drawable.bitmap_student, holder.icon);
                    holder.universityCode.setText("招生代码" + item.getCollege().getCode());
                    holder.universityCity.setText(item.getCollege().getProvince());
                    holder.universityAttach.setText(item.getCollege().getAttach());
                    holder.universityType.setText(item.getCollege().getType());
                } else {
                    GlideUtil.loadImageWithPlaceholder(context, null, R.drawable.bitmap_student, holder.icon);
                    holder.universityCode.setText("");
                    holder.universityCity.setText("");
                    holder.universityAttach.setText("");
                    holder.universityType.setText("");
                }
            }
            // Position is read at click time, so it stays correct after rows are added above.
            holder.choiceButton.setOnClickListener(v -> {
                if (listener != null) {
                    position = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onMajorButtonClick(position);
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_university, viewGroup, false));
    }

    /**
     * Stored only; rows already shown keep their layout until they are rebound.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }


    /**
     * Appends after the earlier rows without removing them and redraws the whole list.
     */
    public void addData(List<RecommendInfo> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stored only; callers must refresh to show the new state.
     */
    public void setVolunteerMap(Map<String, String> volunteerMap) {
        this.volunteerMap = volunteerMap;
    }

    /**
     * Drops a single trailing comma, so 1,2, becomes 1,2 and 1,, becomes 1,; the value must not be
     * null.
     */
    private String trimTrailingComma(String value) {
        if (value.endsWith(",")) {
            return value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Holds the card's views, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView universityName;
        private TextView universityCode;
        private TextView universityCity;
        private TextView universityAttach;
        private TextView universityType;
        private TextView planLabel;
        private TextView planNum;
        private TextView admissionLabel;
        private TextView admissionNum;
        private TextView requireLabel;
        private TextView requireText;
        private TextView minScoreTip;
        private TextView minScore;
        private TextView choiceButton;
        private TextView dividerLine;
        private ImageView icon;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            universityName = itemView.findViewById(R.id.tv_university_name);
            universityCode = itemView.findViewById(R.id.tv_university_code);
            universityCity = itemView.findViewById(R.id.tv_university_city);
            universityAttach = itemView.findViewById(R.id.tv_university_attach);
            universityType = itemView.findViewById(R.id.tv_university_type);
            planLabel = itemView.findViewById(R.id.tv_plan);
            planNum = itemView.findViewById(R.id.tv_plan_num);
            admissionLabel = itemView.findViewById(R.id.tv_admission);
            admissionNum = itemView.findViewById(R.id.tv_admission_num);
            requireLabel = itemView.findViewById(R.id.tv_require);
            requireText = itemView.findViewById(R.id.tv_require_text);
            minScoreTip = itemView.findViewById(R.id.tv_min_score_level_tip);
            minScore = itemView.findViewById(R.id.tv_min_score_level);
            choiceButton = itemView.findViewById(R.id.btn_choice);
            dividerLine = itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * Receives the adapter position of the row whose button was tapped.
     */
    public interface ItemClickListener {
        void onMajorButtonClick(int position);
    }
}
