/*
 * Shows matched student records as a single-choice list of school names with a checkbox per row.
 * selectedPosition holds the chosen index, or -1 for none; selectPosition changes it and redraws
 * every row, and getSelectedItem reads it back through getItem.
 */
package com.allalix.user.bind.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;

import java.util.List;

/**
 * 学校列表Adapter
 */
public class SchoolSelectAdapter extends BaseRecyclerAdapter<MatchStudentInfo.StudentsBean, SchoolSelectAdapter.ViewHolder> {

    /**
     * 选中的position
     */
    private int selectedPosition = -1;

    /**
     * The given list is stored as the adapter's data by reference, not copied.
     */
    public SchoolSelectAdapter(Context mContext, List<MatchStudentInfo.StudentsBean> data) {
        super(mContext);
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MatchStudentInfo.StudentsBean data = this.data.get(position);
        // A null or empty school name shows a fixed placeholder instead of a blank row.
        holder.schoolNameView.setText(TextUtils.isEmpty(data.getSchoolName()) ? "学校名称未知" : data.getSchoolName());
        // Every bind sets the checkbox explicitly, so a recycled row never keeps another row's
        // checked state.
        if (selectedPosition == position) {
            holder.schoolCheckBox.setChecked(true);
        } else {
            holder.schoolCheckBox.setChecked(false);
        }
    }

    /**
     * 选择某学校
     *
     * @param position 选中的学校所在的位置
     * @return 是否改变了选中状态
     */
    public boolean selectPosition(int position) {
        // Re-selecting the current row returns false without a redraw, so callers can skip
        // follow-up work; passing -1 clears the selection.
        if (selectedPosition == position) {
            return false;
        }
        selectedPosition = position;
        notifyDataSetChanged();
        return true;
    }

    /**
     * 获取当前选中的学校
     *
     * @return 选中的学校，未选中则返回null
     */
    public MatchStudentInfo.StudentsBean getSelectedItem() {
        // Relies on getItem from the base adapter to map the stored index back to an item.
        return selectedPosition == -1 ? null : getItem(selectedPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_list_bottom1, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView schoolNameView;
        private CheckBox schoolCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            schoolNameView = itemView.findViewById(R.id.tv_list_bottom1);
            schoolCheckBox = itemView.findViewById(R.id.cb_list_bottom1);
        }
    }
}
