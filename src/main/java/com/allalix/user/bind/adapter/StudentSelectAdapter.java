/*
 * Shows candidate students as a single-choice list, each row with grade and class, one masked id
 * number and a checkbox. selectedPosition holds the chosen index, or -1 for none; selectPosition
 * changes it and redraws all rows with notifyDataSetChanged, and getSelectedStudent returns the
 * chosen entry.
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
import com.allalix.yxrequest.userRegister.entity.BindStudent;

import java.util.List;

public class StudentSelectAdapter extends BaseRecyclerAdapter<BindStudent, StudentSelectAdapter.ViewHolder> {

    /**
     * 选中的position
     */
    private int selectedPosition = -1;

    /**
     * The given list is kept by reference, so later changes to it show up after the next notify.
     */
    public StudentSelectAdapter(Context mContext, List<BindStudent> data) {
        super(mContext);
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BindStudent data = this.data.get(position);
        // Grade and class name are joined with no separator between them.
        holder.classNameView.setText(data.getGrade() + data.getClassName());
        // The masked student number is preferred; the masked exam number is shown only when the
        // student number is empty, and when both are empty the text is not set.
        if (TextUtils.isEmpty(data.getMaskedXuehao())) {
            if (!TextUtils.isEmpty(data.getMaskedKaohao())) {
                holder.noStudentView.setText("考号：" + data.getMaskedKaohao());
            }
        } else {
            holder.noStudentView.setText("学号：" + data.getMaskedXuehao());
        }
        // The checkbox is set on every bind so recycled rows reflect only selectedPosition.
        if (selectedPosition == position) {
            holder.bindCheckBox.setChecked(true);
        } else {
            holder.bindCheckBox.setChecked(false);
        }
    }

    /**
     * 选择某学生
     *
     * @param position 选中的学生所在的位置
     * @return 是否改变了选中状态
     */
    public boolean selectPosition(int position) {
        // A repeated selection returns false and skips the full redraw; -1 clears the choice.
        if (selectedPosition == position) {
            return false;
        }
        selectedPosition = position;
        notifyDataSetChanged();
        return true;
    }

    /**
     * 获取当前选中的学生
     *
     * @return 选中的学生，未选中则返回null
     */
    public BindStudent getSelectedStudent() {
        // Reads this.data directly, so a stale position after the list shrinks would go out of
        // range.
        return selectedPosition == -1 ? null : this.data.get(selectedPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bind_school_student, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView classNameView;
        private TextView noStudentView;
        private CheckBox bindCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            classNameView = itemView.findViewById(R.id.class_name_tv);
            noStudentView = itemView.findViewById(R.id.no_student_tv);
            bindCheckBox = itemView.findViewById(R.id.bind_check);
        }
    }
}
