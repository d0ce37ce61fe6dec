/*
 * Dialog where the user picks the grade and subject of a wrong question, handing back a WrongQues
 * with grade, period and subject. onViewCreated builds two ItemAdapters on flexbox layouts. Then
 * the base's onActivityCreated calls destroyCommonView, which either passes filters cached on a
 * CameraActivity host straight to the success callback or asks the presenter for them. That
 * callback turns each period's subjects into per-grade entries and preselects a grade and a
 * subject. Grade clicks reload the subjects, and the confirm view checks both choices before
 * calling the listener and dismissing.
 */
package com.allalix.app_tools.error.view.camara;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.view.adapter.ItemAdapter;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter.SubjectFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 选择年级、学科对话框
 */

public class ErrorOptionSelectedFragment extends BaseSettingDialogFragment<String, SubjectFilter> implements KnowledgeContract.QuesFiltersView {


    private View rootView;
    public Function1<WrongQues, Unit> onConfirmListener;
    private Function1<DialogInterface, Unit> onDismissListener;

    private void initViews() {

        // Returning false turns off vertical scrolling, so the wrapped chip rows do not scroll on
        // their own inside the dialog.
        layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gradeRecyclerView.setLayoutManager(layoutManager);
        gradeAdapter = new ItemAdapter<>(R.layout.item_selected_option_new, (helper, item, selectedItems) -> {
            helper.setText(R.id.tv_option, item);
            return Unit.INSTANCE;
        });
        gradeAdapter.setSelectableViewIds(new int[]{R.id.tv_option});
        gradeRecyclerView.setAdapter(gradeAdapter);


        subjectRecyclerView.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        subjectAdapter = new ItemAdapter<>(R.layout.item_selected_option_new, (helper, item, selectedItems) -> {
            helper.setText(R.id.tv_option, null == item.getSubject() ? "" : item.getSubject());

            return Unit.INSTANCE;
        });
        subjectAdapter.setSelectableViewIds(new int[]{R.id.tv_option});
        subjectRecyclerView.setAdapter(subjectAdapter);

        // Picking a grade moves the selection, redraws the grade rows and swaps in that grade's
        // subjects; setNewData also resets the subject selection to the first entry.
        gradeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (gradeAdapter == null || gradeAdapter.getItem(position) == null) {
                return;
            }
            String selectedGrade = gradeAdapter.getItem(position);
            gradeAdapter.selectItem(position, selectedGrade);
            gradeAdapter.notifyDataSetChanged();
            List<SubjectFilter> subjects = subjectsByGrade.get(selectedGrade);
            subjectAdapter.setNewData(subjects);
        });

        subjectAdapter.setOnItemClickListener((adapter1, view12, position) -> {
            SubjectFilter item = subjectAdapter == null ? null : subjectAdapter.getItem(position);
            if (item != null) {
                subjectAdapter.selectItem(position, item);
                subjectAdapter.notifyDataSetChanged();
            }

        });


        // rootView is the R.id.yxSure view. A missing grade or subject stops with a toast.
        // Otherwise the period comes from the grade (初二 gives 初中), the listener runs, and dismiss
        // then triggers onDismissListener.
        rootView.setOnClickListener(v -> {
            String selectedGrade = getSelectedGrade();
            if (TextUtils.isEmpty(selectedGrade)) {
                showToast("请选择错题的年级");
                return;
            }
            SubjectFilter commonView = getCommonView();
            String selectedSubject = null != commonView ? commonView.getSubject() : "";
            if (TextUtils.isEmpty(selectedSubject)) {
                showToast("请选择错题的学科");
                return;
            }
            WrongQues wrongQues = new WrongQues();
            wrongQues.setPeriod(getPeriodByGrade(selectedGrade));
            wrongQues.setGrade(selectedGrade);
            wrongQues.setSubject(selectedSubject);
            if (null != onConfirmListener)
                onConfirmListener.invoke(wrongQues);
            dismiss();

        });
    }

    @Override
    protected void destroyCommonView() {
        // Filters already held by a CameraActivity host are reused with isNetSuccess false and no
        // request; otherwise the presenter is asked for them.
        if (getActivity() instanceof CameraActivity) {
            if (((CameraActivity) getActivity()).examQuestionFilters != null) {
                getSuccessCallback().invoke(((CameraActivity) getActivity()).examQuestionFilters, false);
                return;
            }
        }
        presenter.getQuesFilters("", false);
    }

    public ExamQuestionFilter.SubjectFilter getCommonView() {
        return subjectAdapter == null ? null : subjectAdapter.getSelectedItem();
    }

    /**
     * Gives an empty string before the adapter exists and null with no selection;
     * TextUtils.isEmpty at the call site treats both as empty.
     */
    public String getSelectedGrade() {

        return gradeAdapter == null ? "" : gradeAdapter.getSelectedItem();

    }

    public ErrorOptionSelectedFragment setOnDismissListener(Function1<DialogInterface, Unit> onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public ErrorOptionSelectedFragment setDialogCancelable(boolean enable) {
        setCancelable(enable);
        return this;
    }

    @Nullable
    @Override
    public Function2<List<ExamQuestionFilter>, Boolean, Unit> getSuccessCallback() {
        // Stores the result on the host when it is a CameraActivity,
        // then builds the grade to subject lists.
        return (examQuestionSubjectFilters, isNetSuccess) -> {
            if (getActivity() instanceof CameraActivity) {
                ((CameraActivity) getActivity()).setExamQuestionFilters(examQuestionSubjectFilters);
            }
            // A LinkedHashMap keeps grades in the order they are first put, and that becomes the
            // order of the chips.
            subjectsByGrade = new LinkedHashMap<>();
            String[] mapperGrades = {"高一,高二,高三", "初一,初二,初三", "小学"};
            for (ExamQuestionFilter filter : examQuestionSubjectFilters) {
                // Any period other than 高中 or 初中 falls to index 2, a single 小学 key. Filters for 初中
                // then 高中 give the keys 初一, 初二, 初三, 高一, 高二, 高三, and the grades of one period share
                // one subject list. A later filter with the same period replaces that list but
                // keeps the key's place.
                int mapperIndex = 2;
                if (filter.getPeriod().equals("高中")) {
                    mapperIndex = 0;
                } else if (filter.getPeriod().equals("初中")) {
                    mapperIndex = 1;
                }

                String[] tmpGrades = mapperGrades[mapperIndex].split(",");
                for (String tmpGrade : tmpGrades) {
                    subjectsByGrade.put(tmpGrade, filter.getSubjects());
                }
            }

            List<String> grades = new ArrayList<>(subjectsByGrade.keySet());
            String ygrade = UserInfoSPCache.getGrade2();
            String[] selectItems = CommonSPCache.getGradSubject();
            final int N = 2;
            // A saved pair is used only when it has exactly two non-empty entries. The first
            // replaces the user's grade as the text to match, and the second goes into
            // selectedGrade, which is matched below as a subject name.
            if (selectItems != null && selectItems.length == N && !TextUtils.isEmpty(selectItems[0])
                    && !TextUtils.isEmpty(selectItems[1])) {
                ygrade = selectItems[0];
                selectedGrade = selectItems[1];
            }
            if (!TextUtils.isEmpty(ygrade)) {
                // Takes the first grade whose label contains ygrade, or index 0 when none does;
                // ygrade 高二 over the list above gives index 4. With no grades, index 0 is out of
                // range and nothing gets selected.
                int index = 0;
                for (; index < grades.size(); index++) {
                    if (grades.get(index).contains(ygrade)) {
                        break;
                    }
                }
                if (index >= grades.size()) {
                    index = 0;
                }
                gradeAdapter.setDataWithSelection(grades, index);
            } else {
                // With no grade to match, setNewData selects the first grade.
                gradeAdapter.setNewData(grades);
            }
            String selectedItem = gradeAdapter.getSelectedItem();
            if (selectedItem != null && subjectsByGrade.containsKey(selectedItem)) {
                List<SubjectFilter> subjectFilters = subjectsByGrade.get(selectedItem);
                int selectedSubjectIndex = 0;
                if (!ListUtils.isEmpty(subjectFilters)) {

                    // The loop does not stop at a match, so the last subject equal to
                    // selectedGrade wins; with no match the first subject stays selected.
                    for (int i = 0; i < subjectFilters.size(); i++) {
                        if (subjectFilters.get(i).getSubject().equals(selectedGrade)) {
                            selectedSubjectIndex = i;
                        }
                    }
                }
                subjectAdapter.setDataWithSelection(subjectFilters, selectedSubjectIndex);
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subjectTextView.setText("学科");
        gradeTextView.setText("年级");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling, whether the dialog closed through confirm or
        // through cancel.
        if (onDismissListener != null) {
            onDismissListener.invoke(dialog);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.yxSure);
        // initViews uses rootView and the views the base found, so it runs after both lookups. The
        // adapters it builds must exist before onActivityCreated delivers the filters.
        initViews();
    }

    public ErrorOptionSelectedFragment setOnConfirmListener(Function1<WrongQues, Unit> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }
}
