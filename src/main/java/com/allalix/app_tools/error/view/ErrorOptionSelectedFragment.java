/*
 * Shows a dialog where the user picks a grade and a subject for a wrong question and hands the
 * choice back to the caller. A book config comes either from the arguments or from a presenter.
 * The callback from getBookConfigCallback groups the config's subjects by school stage in
 * pressVersionMap and splits each stage into single grades. It then fills the grade chips and the
 * subject chips, preselecting the saved grade and subject. Picking a grade reloads the subject
 * chips from the map. The confirm button builds a WrongQues plus a book version label and id,
 * passes them to confirmListener, and then dismisses.
 */
package com.allalix.app_tools.error.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.present.BookConfigPresenter;
import com.allalix.app_tools.error.view.adapter.ItemAdapter;
import com.allalix.app_tools.error.view.camara.CameraActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * 选择错题弹窗
 */

public class ErrorOptionSelectedFragment extends BaseSettingDialogFragment<String, ExamQuestionBookConfig.ExamQuestionBookConfigSubject> {

    /**
     * Receives the built WrongQues, the "press-version" label and that version's id, in that
     * order; when it is null the dialog still closes on confirm.
     */
    public Function3<WrongQues, String, Long, Unit> confirmListener;
    /**
     * Read only at dismiss time by the wrapper set in onActivityCreated, so it can be set after
     * the dialog is created.
     */
    private Function1<DialogInterface, Unit> dismissListener;
    private View sureView;

    /**
     * The config is stored only when non-null; without it setupViews falls back to loading the
     * default config through the presenter.
     */
    public static ErrorOptionSelectedFragment newInstance(ExamQuestionBookConfig examQuestionBookConfig) {
        ErrorOptionSelectedFragment fragment = new ErrorOptionSelectedFragment();
        Bundle bundle = new Bundle();
        if (examQuestionBookConfig != null) {
            bundle.putSerializable("bookConfig", examQuestionBookConfig);
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public Function1<ExamQuestionBookConfig, Unit> getBookConfigCallback() {
        // Uses firstAdapter and secondAdapter, so it must run only after setUpRecyclerViews has
        // created them in onViewCreated.
        return examQuestionBookConfig -> {
            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CameraActivity) {
                ((CameraActivity) getActivity()).setBookConfig(examQuestionBookConfig);
            }
            bookConfig = examQuestionBookConfig;

            // A fresh map on every call, so a second config never leaves grades from the previous
            // one behind.
            pressVersionMap = new HashMap<>();
            buildPeriodMap();

            List<String> args = new ArrayList<>();
            Set<String> keys = pressVersionMap.keySet();
            List<String> list = new ArrayList<>(keys);
            // A saved grade/subject pair replaces the student's stored grade only when it has
            // exactly two non-empty parts; otherwise subject stays "" and the grade comes from
            // StudentInfoSPCache.
            String[] selected = CommonSPCache.getGradeAndSubject();
            String grade = StudentInfoSPCache.getGrade();
            String subject = "";
            if (selected != null && selected.length == 2 && !TextUtils.isEmpty(selected[0]) && !TextUtils.isEmpty(selected[1])) {
                grade = selected[0];
                subject = selected[1];
            }
            // Loops over a copy of the keys because the loop body puts and removes map entries,
            // which would break iteration over keySet itself.
            for (String p : list) {
                // Every grade made from one stage maps to this same list object.
                List<ExamQuestionBookConfig.ExamQuestionBookConfigSubject> value = pressVersionMap.get(p);
                // Only these three stage names are split into grades; any other stage stays in the
                // map but never shows up as a grade chip.
                if (p.equals("高中")) {
                    args.add("高三");
                    pressVersionMap.put("高三", value);
                    args.add("高二");
                    pressVersionMap.put("高二", value);
                    args.add("高一");
                    pressVersionMap.put("高一", value);
                    pressVersionMap.remove(p);
                } else if (p.equals("初中")) {
                    args.add("初三");
                    pressVersionMap.put("初三", value);
                    args.add("初二");
                    pressVersionMap.put("初二", value);
                    args.add("初一");
                    pressVersionMap.put("初一", value);
                    pressVersionMap.remove(p);
                } else if (p.equals("小学")) {
                    args.add("六年级");
                    pressVersionMap.put("六年级", value);
                    args.add("五年级");
                    pressVersionMap.put("五年级", value);
                    args.add("四年级");
                    pressVersionMap.put("四年级", value);
                    args.add("三年级");
                    pressVersionMap.put("三年级", value);
                    args.add("二年级");
                    pressVersionMap.put("二年级", value);
                    args.add("一年级");
                    pressVersionMap.put("一年级", value);
                    pressVersionMap.remove(p);
                }
            }
            // Each stage adds its grades highest first, so reversing gives ascending order within
            // a stage; for 初中 alone the chips become 初一, 初二, 初三.
            Collections.reverse(args);
            int index = 0;
            if (!TextUtils.isEmpty(grade)) {
                for (int i = 0; i < args.size(); ++i) {
                    // Matches by substring and keeps the first hit; with a saved grade of 初二 and
                    // chips [初一, 初二, 初三], index 1 is selected, and with no match the first chip is
                    // selected.
                    if (args.get(i).contains(grade)) {
                        index = i;
                        break;
                    }
                }
                firstAdapter.setDataWithSelection(args, index);
            } else {
                firstAdapter.setNewData(args);
            }

            String gradeText = firstAdapter.getSelectedItem();
            // Subject chips are filled only when a grade ended up selected and it is a key of the
            // map.
            if (gradeText != null && pressVersionMap.containsKey(gradeText)) {
                List<ExamQuestionBookConfig.ExamQuestionBookConfigSubject> items = pressVersionMap.get(gradeText);
                index = 0;
                if (!ListUtils.isEmpty(items)) {
                    // There is no break, so the last subject whose name equals the saved one wins;
                    // with no match, or an empty saved subject, the first subject is preselected.
                    for (int i = 0; i < items.size(); ++i) {
                        if (subject.equals(items.get(i).getName())) {
                            index = i;
                        }
                    }
                }
                secondAdapter.setDataWithSelection(items, index);
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * Copies each period's subject list into pressVersionMap under the period's name, keeping the
     * first period for a repeated name and skipping periods with no name or no children; leaves
     * the map empty if the config has no book children.
     */
    private void buildPeriodMap() {
        if (bookConfig == null
                || bookConfig.getBook() == null
                || bookConfig.getBook().getChildren() == null) {
            return;
        }
        List<ExamQuestionBookConfig.ExamQuestionBookConfigPeriod> period = bookConfig.getBook().getChildren();
        int size = period.size();
        for (int i = 0; i < size; ++i) {
            ExamQuestionBookConfig.ExamQuestionBookConfigPeriod item = period.get(i);
            String key = item.getName();
            if (key == null || item.getChildren() == null || pressVersionMap.containsKey(key)) {
                continue;
            }
            pressVersionMap.put(key, item.getChildren());
        }
    }

    @Override
    protected void setupViews() {
        // A config passed in through newInstance is applied straight away; otherwise one
        // BookConfigPresenter is created and reused to load the default config.
        if (getArguments() != null && getArguments().getSerializable("bookConfig") instanceof ExamQuestionBookConfig) {
            ExamQuestionBookConfig config = (ExamQuestionBookConfig) getArguments().getSerializable("bookConfig");
            getBookConfigCallback().invoke(config);
        } else {
            if (presenter == null) {
                presenter = new BookConfigPresenter(this);
            }
            presenter.loadDefaultBookConfig();
        }
    }

    public ExamQuestionBookConfig.ExamQuestionBookConfigSubject getSelectedSubject() {
        if (secondAdapter == null) {
            return null;
        }
        return secondAdapter.getSelectedItem();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        subjectTextView.setText("学科");
        gradeTextView.setText("年级");
        if (getDialog() != null) {
            // Forwards the dialog's dismiss to dismissListener, whatever the cause of the dismiss.
            getDialog().setOnDismissListener(dialog -> {
                if (dismissListener != null) {
                    dismissListener.invoke(dialog);
                }
            });
            // Applies the current cancelable value again so that touching outside follows the same
            // setting, including one made through withCancelable.
            setCancelable(isCancelable());
            getDialog().setCanceledOnTouchOutside(isCancelable());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be looked up before setUpRecyclerViews, which attaches the confirm handler to it.
        sureView = view.findViewById(R.id.yxSure);

        setUpRecyclerViews();
    }


    private void setUpRecyclerViews() {
        // Chips flow left to right and wrap onto new rows; vertical scrolling is turned off for
        // both chip lists.
        flexLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;//竖向禁用状态
            }
        };
        gradeRecycler.setLayoutManager(flexLayoutManager);

        firstAdapter = new ItemAdapter<String>(R.layout.item_selected_option_new, (helper, item, map) -> {
            helper.setText(R.id.tv_option, item);
            return Unit.INSTANCE;
        });
        firstAdapter.setSelectableViewIds(new int[]{R.id.tv_option});

        gradeRecycler.setAdapter(firstAdapter);
        subjectRecycler.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;//竖向禁用状态
            }
        });
        secondAdapter = new ItemAdapter<ExamQuestionBookConfig.ExamQuestionBookConfigSubject>(R.layout.item_selected_option_new, (helper, item, map) -> {
            helper.setText(R.id.tv_option, item.getName() == null ? "" : item.getName());
            return Unit.INSTANCE;
        });
        secondAdapter.setSelectableViewIds(new int[]{R.id.tv_option});
        subjectRecycler.setAdapter(secondAdapter);

        // Selecting a grade swaps the subject chips for that grade's list from pressVersionMap.
        firstAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (firstAdapter == null || firstAdapter.getItem(position) == null) {
                return;
            }
            String grade = firstAdapter.getItem(position);
            firstAdapter.selectItem(position, grade);
            firstAdapter.notifyDataSetChanged();
            List<ExamQuestionBookConfig.ExamQuestionBookConfigSubject> subjects = pressVersionMap.get(grade);
            secondAdapter.setNewData(subjects);
        });
        secondAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExamQuestionBookConfig.ExamQuestionBookConfigSubject subject = secondAdapter == null ? null : secondAdapter.getItem(position);
            if (subject == null) {
                return;
            }
            secondAdapter.selectItem(position, subject);
            secondAdapter.notifyDataSetChanged();
        });

        // Checks the grade first, then the subject, and shows a toast and keeps the dialog open
        // when either is missing.
        sureView.setOnClickListener(v -> {
            String grade = getSelectedGrade();
            if (TextUtils.isEmpty(grade)) {
                showToast("请选择错题的年级");
                return;
            }
            long bookVersionId = 0L;
            String bookVersion = "";
            ExamQuestionBookConfig.ExamQuestionBookConfigSubject subject = getSelectedSubject();
            String subject_name = subject == null ? "" : subject.getName();
            // The book version is the subject's first press version joined with that version's
            // first child, e.g. "X" and "Y" give "X-Y" and Y's id; otherwise "" and 0 are sent.
            if (subject != null && !ListUtils.isEmpty(subject.getChildren())) {
                ExamQuestionBookConfig.ExamQuestionBookConfigPressVersion presetVersion = subject.getChildren().get(0);
                if (presetVersion != null && !ListUtils.isEmpty(presetVersion.getChildren())) {
                    bookVersion = presetVersion.getName() + "-" + presetVersion.getChildren().get(0).getName();
                    bookVersionId = presetVersion.getChildren().get(0).getId();
                }
            }
            if (TextUtils.isEmpty(subject_name)) {
                showToast("请选择错题的学科");
                return;
            }

            WrongQues wrongQues = new WrongQues();
            // The period is derived from the grade by toSchoolStage, so a grade such as 初二 also
            // sets the school stage.
            wrongQues.setPeriod(toSchoolStage(grade));
            wrongQues.setGrade(grade);
            wrongQues.setSubject(subject_name);
            if (confirmListener != null) {
                confirmListener.invoke(wrongQues, bookVersion, bookVersionId);
            }
            dismiss();
        });
    }


    public String getSelectedGrade() {
        // Returns "" before the adapters are created; after that it returns the adapter's selected
        // item as it is.
        return firstAdapter == null ? "" : firstAdapter.getSelectedItem();
    }

    /**
     * Each with-method returns this, so a caller can chain them right after newInstance.
     */
    public ErrorOptionSelectedFragment withDismissListener(Function1<DialogInterface, Unit> dismissListener) {
        this.dismissListener = dismissListener;

        return this;
    }

    public ErrorOptionSelectedFragment withConfirmListener(Function3<WrongQues, String, Long, Unit> listener) {
        this.confirmListener = listener;

        return this;
    }

    public ErrorOptionSelectedFragment withCancelable(boolean cancelable) {
        setCancelable(cancelable);

        return this;
    }
}
