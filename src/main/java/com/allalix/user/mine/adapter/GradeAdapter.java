/*
 * Renders book groups as titled sections, each holding a four-column grid of grade labels, and
 * tracks one selected grade across all groups as a shared keyword. Tapping a grade stores it as
 * the keyword and rebinds every group, so only labels matching it render as selected. Binding or
 * tapping the selected label reports the owning group through the constructor callback, but only
 * when the keyword is among that group's grades.
 */
package com.allalix.user.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allalix.user.R;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.tikuApi.entity.BookConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GradeAdapter extends BaseQuickAdapter<BookConfig, BaseViewHolder> {

    /**
     * Selected grade shared by every group; null means none, which getKeyword reports as an empty
     * string.
     */
    private String keyword;
    private Function1<BookConfig, Unit> onGradeSelected;

    public GradeAdapter(Function1<BookConfig, Unit> onGradeSelected) {
        super(R.layout.layout_child_book);
        this.onGradeSelected = onGradeSelected;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    /**
     * Returns the first group whose grades contain the keyword; a group with null grades is
     * skipped, as convert also tolerates null.
     */
    public BookConfig findSelectedBook() {
        if (ListUtils.isEmpty(getData())) return null;
        for (int i = 0; i < getData().size(); i++) {
            BookConfig item = getData().get(i);
            for (int j = 0; item.getGrades() != null && j < item.getGrades().size(); j++) {
                if (item.getGrades().get(j).equals(getKeyword())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookConfig item) {
        holder.setText(R.id.tvTitle, item.getName());
        RecyclerView rvItem = holder.getView(R.id.itemList);
        rvItem.setLayoutManager(new GridLayoutManager(mContext, 4));
        List<String> grades = item.getGrades() == null ? new ArrayList<>() : item.getGrades();
        // The inner adapter fires this callback while binding the label equal to keyword, so
        // merely displaying the group that holds the selection reports it again through
        // notifySelected.
        GradeItemAdapter adapter = new GradeItemAdapter(grades, keyword, (grade) -> {
            notifySelected(item);
            return Unit.INSTANCE;
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            String grade = adapter.getItem(position);
            if (grade != null) {
                // setKeyword calls notifyDataSetChanged, which rebuilds each group's inner adapter
                // with the new keyword and clears the highlight in the previously selected group.
                setKeyword(grade);
                notifySelected(item);
            }
        });
        rvItem.setAdapter(adapter);
    }

    /**
     * Invokes onGradeSelected once for each grade in the group equal to keyword; with no match,
     * for example when keyword belongs to another group, nothing is reported.
     */
    private void notifySelected(BookConfig selectedBook) {
        if (onGradeSelected == null) return;
        for (String grade : selectedBook.getGrades()) {
            if (grade.equals(keyword)) {
                onGradeSelected.invoke(selectedBook);
            }
        }

    }


    public static class GradeItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private String selectedGrade;
        private Function1<String, Unit> onGradeItemSelected;

        public GradeItemAdapter(List<String> grades, String selectedGrade, Function1<String, Unit> onGradeItemSelected) {
            super(R.layout.layout_last_item, grades);
            this.selectedGrade = selectedGrade;
            this.onGradeItemSelected = onGradeItemSelected;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tvItem, item == null ? "" : item);
            TextView grade = helper.getView(R.id.tvItem);
            // Highlight and callback both need an exact, case-sensitive match with the grade
            // passed in at construction; a null label shows as empty text and is never selected.
            grade.setSelected(item != null && item.equals(selectedGrade));
            if (item != null && item.equals(selectedGrade)) {
                if (onGradeItemSelected != null) {
                    onGradeItemSelected.invoke(item);
                }
            }
        }
    }
}
