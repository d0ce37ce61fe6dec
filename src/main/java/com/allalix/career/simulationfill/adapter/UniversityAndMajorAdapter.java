/*
 * Shows recommended majors as one flat list in which each row pairs a major with the college entry
 * it came from. appendRecommendations expands each RecommendInfo that has a non-empty major list
 * into one MajorItemData per major and adds them to majorItems, and onBindViewHolder reads both
 * halves of each row. For the major, binding takes the plan numbers from the newest year in the
 * major's year-keyed info map that is no later than the later of the current year and the record's
 * data year. The minimum score and rank come from the year before that. The volunteer map, set
 * from outside, decides whether the fill button shows an existing choice or the fill prompt, and a
 * tap reports the row position through ItemClickListener.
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
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.career.simulationfill.entity.MajorInfo;
import com.allalix.yxrequest.career.simulationfill.entity.MajorItemData;
import com.allalix.yxrequest.career.simulationfill.entity.ProfessionBean;
import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class UniversityAndMajorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are appended by appendRecommendations and are never cleared in this class. getData
     * hands out this same list, so changes made through it appear on the next notify.
     */
    private List<MajorItemData> majorItems = new ArrayList<>();
    private Context context;
    /**
     * Read once in the constructor, so it stays the year in which the adapter was created. Binding
     * uses it as the lower bound for the start of the year search.
     */
    private int currentYear; //当前年份
    /**
     * Keys are a major's name followed directly by its code, with no separator. Values are the
     * text appended after "志愿" on the button. It is read on each bind of a row that has a major,
     * so it is set before rows are bound.
     */
    private Map<String, String> volunteerMap;
    /**
     * Adapter position of the last tapped fill button. It is written in the click listener just
     * before the callback and is not read anywhere else in this class.
     */
    private int selectedPosition;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for the fill button. The position passed is the holder's adapter position at the
     * moment of the tap.
     */
    public interface ItemClickListener {
        void onFillClick(int position);
    }

    public UniversityAndMajorAdapter(Context context) {
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Returns the backing list itself, not a copy, so a caller that edits it must notify the
     * adapter.
     */
    public List<MajorItemData> getData() {
        return majorItems;
    }

    @Override
    public int getItemCount() {
        return majorItems == null ? 0 : majorItems.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false applies the parent's layout
        // params and lets RecyclerView attach the view itself.
        return new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_university_with_major, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            MajorItemData itemData = majorItems.get(position);
            RecommendInfo recommendInfo = itemData.getRecommendInfo();
            // The search starts at the later of the current year and the record's data year. For
            // example, a data year one past the current year starts the search at that later year.
            int year = currentYear;
            if (year < recommendInfo.getData_year()) {
                year = recommendInfo.getData_year();
            }
            if (itemData.getRecommendInfo() != null) {
                viewHolder.universityName.setText(recommendInfo.getEnrollForward());
                // Without a college entry, the fields are blanked and the placeholder image is
                // loaded, so a recycled holder does not keep another row's college details.
                if (recommendInfo.getCollege() != null) {
                    GlideUtil.loadImage(context, recommendInfo.getCollege().getBadge(), R.drawable.bitmap_student, viewHolder.universityIcon);
                    viewHolder.universityCode.setText("招生代码" + recommendInfo.getCollege().getCode());
                    viewHolder.universityCity.setText(recommendInfo.getCollege().getProvince());
                    viewHolder.universityAttach.setText(recommendInfo.getCollege().getAttach());
                    viewHolder.universityType.setText(recommendInfo.getCollege().getType());
                } else {
                    GlideUtil.loadImage(context, null, R.drawable.bitmap_student, viewHolder.universityIcon);
                    viewHolder.universityCode.setText("");
                    viewHolder.universityCity.setText("");
                    viewHolder.universityAttach.setText("");
                    viewHolder.universityType.setText("");
                }
            }
            if (itemData.getMajor() != null) {
                MajorInfo majorInfo = itemData.getMajor();
                viewHolder.majorName.setText(majorInfo.getName());
                // An empty code still sets the label on its own, so the view does not keep the
                // previous row's code.
                if (!TextUtils.isEmpty(majorInfo.getCode())) {
                    viewHolder.majorCode.setText("专业代码" + majorInfo.getCode());
                } else {
                    viewHolder.majorCode.setText("专业代码");
                }

                //设置专业的数字信息
                if (majorInfo.getInfo() != null && majorInfo.getInfo().size() > 0) {
                    // Info keys are years written as decimal strings, so the lookup builds the key
                    // with "" + year.
                    ProfessionBean entity = majorInfo.getInfo().get("" + year);
                    // Steps back one year at a time until an entry exists. If none exists, year
                    // ends at 0, entity stays null and nothing in the block below is set.
                    while (entity == null && year > 0) {
                        year--;
                        entity = majorInfo.getInfo().get("" + year);
                    }
                    if (entity != null) {
                        // A value of -1 means "not given". The plan value wins over the general
                        // value, and if both are -1 only the label is shown.
                        if (entity.getPlan_fee() != -1.0f) {
                            // Formatted by CommonUtils.formatDecimal with 1 as its digit argument.
                            viewHolder.majorCost.setText("学费 " + CommonUtils.formatDecimal(entity.getPlan_fee(), 1));
                        } else if (entity.getFee() != -1F) {
                            viewHolder.majorCost.setText("学费 " + CommonUtils.formatDecimal(entity.getFee(), 1));
                        } else {
                            viewHolder.majorCost.setText("学费");
                        }
                        if (entity.getPlan_education_system() != -1) {
                            viewHolder.majorYear.setText("学制 " + entity.getPlan_education_system());
                        } else if (entity.getEducation_system() != -1) {
                            viewHolder.majorYear.setText("学制 " + entity.getEducation_system());
                        } else {
                            viewHolder.majorYear.setText("学制");
                        }
                        // Only the last two digits are shown, because year % 100 drops the
                        // century.
                        viewHolder.planYear.setText((year % 100) + "年计划");

                        if (entity.getPlan_num() != -1) {
                            // A -1 plan count hides the view instead of printing -1.
                            viewHolder.planNum.setText(entity.getPlan_num() + "");
                            viewHolder.planNum.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.planNum.setVisibility(View.GONE);
                        }
                        // The subjects view is hidden when no subjects are given, and shown with
                        // the text otherwise.
                        if (!TextUtils.isEmpty(entity.getPlan_subjects())) {
                            viewHolder.requireText.setVisibility(View.VISIBLE);
                            viewHolder.requireText.setText(" " + entity.getPlan_subjects());
                        } else {
                            viewHolder.requireText.setVisibility(View.GONE);
                        }
                    }

                    //分数线信息
                    year -= 1;
                    // Existence is checked in the major's map, and the bean is read from the same
                    // map. The numbers shown are the bean's, from the previous year.
                    if (majorInfo.getInfo().get("" + year) != null) {
                        ProfessionBean professionBean = majorInfo.getInfo().get("" + year);
                        // Both the score and the rank must differ from -1. If either is missing,
                        // both views are hidden.
                        if ((professionBean != null) && (professionBean.getMin_score() != -1F) && (professionBean.getMin_rank() != -1)) {
                            viewHolder.minScoreLevelTip.setVisibility(View.VISIBLE);
                            viewHolder.minScoreLevel.setVisibility(View.VISIBLE);
                            // This label uses the last two digits of the year one below the plan
                            // year shown above.
                            viewHolder.minScoreLevelTip.setText((year % 100) + "年最低分及位次");
                            viewHolder.minScoreLevel.setText(CommonUtils.formatDecimal(professionBean.getMin_score(), 1) + "分/" + professionBean.getMin_rank() + "位次");
                        } else {
                            viewHolder.minScoreLevelTip.setVisibility(View.GONE);
                            viewHolder.minScoreLevel.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.minScoreLevelTip.setVisibility(View.GONE);
                        viewHolder.minScoreLevel.setVisibility(View.GONE);
                    }
                }

                //判断当前是否已填报
                if (volunteerMap.containsKey(majorInfo.getName() + majorInfo.getCode())) {
                    viewHolder.choiceButton.setText("志愿" + volunteerMap.get(majorInfo.getName() + majorInfo.getCode()));
                    viewHolder.choiceButton.setBackgroundResource(R.drawable.bg_has_volunteer);
                    viewHolder.choiceButton.setTextColor(ContextCompat.getColor(context, R.color.c01));
                } else {
                    viewHolder.choiceButton.setText("填报");
                    // Not-filled state. The button goes back to the fill prompt and its colors,
                    // which replaces any filled look left on a recycled holder.
                    viewHolder.choiceButton.setBackground(context.getResources().getDrawable(R.drawable.bg_major_input));
                    viewHolder.choiceButton.setTextColor(context.getResources().getColor(R.color.r25));
                }
                // The listener is replaced on each bind and reads getAdapterPosition at tap time.
                // The reported position therefore follows later inserts or moves, not the position
                // passed to this bind.
                viewHolder.choiceButton.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        selectedPosition = viewHolder.getAdapterPosition();
                        if (itemClickListener != null) {
                            itemClickListener.onFillClick(selectedPosition);
                        }
                    }
                });
            }
        }
    }

    /**
     * 混合高校和专业为列表数据
     */
    public void appendRecommendations(List<RecommendInfo> list) {
        // Rows are added after the existing ones, and earlier rows stay.
        for (int i = 0; i < list.size(); i++) {
            final RecommendInfo ecommendInfo = list.get(i);
            // Entries with no major, or with an empty major list, add no rows.
            if (ecommendInfo.getMajor() == null) {
                continue;
            }
            if (ListUtils.isEmpty(ecommendInfo.getMajor().getList())) {
                continue;
            }
            // Each major in the list becomes its own row, and all of them share the same
            // RecommendInfo. A college with three majors therefore gives three rows.
            for (int j = 0; j < ecommendInfo.getMajor().getList().size(); j++) {
                MajorItemData itemData = new MajorItemData();
                itemData.setMajor(ecommendInfo.getMajor().getList().get(j));
                itemData.setRecommendInfo(ecommendInfo);
                majorItems.add(itemData);
            }
        }
        // One full refresh runs after all appends, instead of an insert notification for each
        // entry.
        notifyDataSetChanged();
    }

    public void setVolunteerMap(Map<String, String> volunteerMap) {
        this.volunteerMap = volunteerMap;
    }

    /**
     * Looks up the views of item_university_with_major once for each inflated item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView universityIcon;
        private TextView universityName;
        private TextView universityCode;
        private TextView universityCity;
        private TextView universityAttach;
        private TextView universityType;

        private TextView planYear;
        private TextView planNum;
        private TextView requireLabel;
        private TextView requireText;
        private TextView minScoreLevelTip;
        private TextView minScoreLevel;
        private TextView choiceButton;

        private TextView majorName;
        private TextView majorCode;
        private TextView majorCost;
        private TextView majorYear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            universityIcon = itemView.findViewById(R.id.iv_icon);
            universityName = itemView.findViewById(R.id.tv_university_name);
            universityCode = itemView.findViewById(R.id.tv_university_code);
            universityCity = itemView.findViewById(R.id.tv_university_city);
            universityAttach = itemView.findViewById(R.id.tv_university_attach);
            universityType = itemView.findViewById(R.id.tv_university_type);

            planYear = itemView.findViewById(R.id.tv_plan);
            planNum = itemView.findViewById(R.id.tv_plan_num);
            requireLabel = itemView.findViewById(R.id.tv_require);
            requireText = itemView.findViewById(R.id.tv_require_text);
            minScoreLevelTip = itemView.findViewById(R.id.tv_min_score_level_tip);
            minScoreLevel = itemView.findViewById(R.id.tv_min_score_level);
            choiceButton = itemView.findViewById(R.id.btn_choice);

            majorName = itemView.findViewById(R.id.tv_major_name);
            majorCode = itemView.findViewById(R.id.tv_major_code);
            majorCost = itemView.findViewById(R.id.tv_major_cost);
            majorYear = itemView.findViewById(R.id.tv_major_year);
        }
    }
}
