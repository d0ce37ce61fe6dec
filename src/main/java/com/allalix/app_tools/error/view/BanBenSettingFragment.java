/*
 * Shows two wrapping chip lists: press versions first, then the textbooks of the chosen version.
 * The base class calls loadBookConfig from onActivityCreated. loadBookConfig either parses the
 * passed JSON or asks BookConfigPresenter to load the config. The JSON path ends in the function
 * from getBookConfigCallback, which fills pressVersionMap through collectPressVersions and
 * preselects entries that match the passed version name and book id. That function fills the two
 * adapters that initRecyclerViews created in onViewCreated, which runs before onActivityCreated.
 * Clicking a version swaps the textbook list. The hosting activity reads the final choice through
 * getSelectedGrade and getSelectedVersion.
 */
package com.allalix.app_tools.error.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.present.BookConfigPresenter;
import com.allalix.app_tools.error.view.adapter.ItemAdapter;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BanBenSettingFragment extends BaseSettingFragment<String, ExamQuestionBookConfig.ExamQuestionBookConfigGrade>
        implements KnowledgeContract.BookConfigView {

    /**
     * These argument keys are the ones loadBookConfig and the config callback read back.
     */
    public static BanBenSettingFragment newInstance(String subjectName, String period, String versionName, long bookId, String pressVersion) {
        Bundle args = new Bundle();
        args.putString("versionName", versionName);
        args.putLong("bookId", bookId);
        args.putString("subject", subjectName);
        args.putString("period", period);
        args.putString("pressVersion", pressVersion);
        BanBenSettingFragment fragment = new BanBenSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super binds the recyclers and labels that initRecyclerViews and onActivityCreated use.
        super.onViewCreated(view, savedInstanceState);
        initRecyclerViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs loadBookConfig, which may fill the lists at once when JSON was passed. The
        // label texts are set afterwards.
        super.onActivityCreated(savedInstanceState);
        gradeLabel.setText("版本");
        subjectLabel.setText("教材");
    }

    // Collects the press versions and their textbooks for the current period and subject
    private void collectPressVersions() {
        // If any level of the config tree is missing, pressVersionMap is left as it was.
        if (bookConfig == null || bookConfig.getBook() == null || bookConfig.getBook().getChildren() == null) {
            return;
        }
        List<ExamQuestionBookConfig.ExamQuestionBookConfigPeriod> periods = bookConfig.getBook().getChildren();
        for (int i = 0; i < periods.size(); i++) {
            ExamQuestionBookConfig.ExamQuestionBookConfigPeriod period = periods.get(i);
            String periodName = period.getName();
            // Compares against the normalized period. For example, "初二" becomes "初中" before this
            // match. The subject below is compared exactly as passed, with no normalizing.
            if (periodName == null || !periodName.equals(normalizedPeriod)) {
                continue;
            }
            List<ExamQuestionBookConfig.ExamQuestionBookConfigSubject> subjects = period.getChildren();
            if (ListUtils.isEmpty(subjects)) {
                continue;
            }
            for (int j = 0; j < subjects.size(); j++) {
                if (subjects.get(j).getName() == null
                        || !subjects.get(j).getName().equals(subjectName)) {
                    continue;
                }
                // Collects press versions from the matching subject only.
                for (int k = j; k <= j; k++) {
                    List<ExamQuestionBookConfig.ExamQuestionBookConfigPressVersion> pressVersions = subjects.get(k).getChildren();
                    if (ListUtils.isEmpty(pressVersions)) {
                        continue;
                    }
                    for (ExamQuestionBookConfig.ExamQuestionBookConfigPressVersion pressVersion : pressVersions) {
                        String pressName = pressVersion.getName();
                        // When the same press name appears again, the first entry is kept. The map
                        // is never cleared, so later calls only add new names.
                        if (pressName != null && !pressVersionMap.containsKey(pressName)) {
                            pressVersionMap.put(pressName, pressVersion.getChildren());
                        }
                    }
                }
            }
        }
    }

    private void initRecyclerViews() {
        // Lays out items in wrapping rows, with vertical scrolling turned off in the layout
        // manager.
        flexLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gradeRecycler.setLayoutManager(flexLayoutManager);
        // Each binder writes the item's text into tv_option. A null textbook name is shown as an
        // empty string.
        firstAdapter = new ItemAdapter<>(R.layout.item_selected_option, (helper, s, types) -> {
            helper.setText(R.id.tv_option, s);
            return Unit.INSTANCE;
        });
        firstAdapter.setSelectableViewIds(new int[]{R.id.tv_option});
        gradeRecycler.setAdapter(firstAdapter);

        subjectRecycler.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        secondAdapter = new ItemAdapter<>(R.layout.item_selected_option, (helper, grade, types) -> {
            helper.setText(R.id.tv_option, grade.getName() == null ? "" : grade.getName());
            return Unit.INSTANCE;
        });
        secondAdapter.setSelectableViewIds(new int[]{R.id.tv_option});
        subjectRecycler.setAdapter(secondAdapter);

        // Selecting a version replaces the textbook list with that version's textbooks from
        // pressVersionMap. If the map has no entry for the version, the list gets null.
        firstAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (firstAdapter == null || firstAdapter.getItem(position) == null) {
                return;
            }
            String selected = firstAdapter.getItem(position);
            firstAdapter.selectItem(position, selected);
            firstAdapter.notifyDataSetChanged();
            List<ExamQuestionBookConfig.ExamQuestionBookConfigGrade> grades = pressVersionMap.get(selected);
            secondAdapter.setNewData(grades);
        });
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamQuestionBookConfig.ExamQuestionBookConfigGrade grade = secondAdapter == null ? null : secondAdapter.getItem(position);
                if (grade == null) {
                    return;
                }
                secondAdapter.selectItem(position, grade);
                secondAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public Function1<ExamQuestionBookConfig, Unit> getBookConfigCallback() {
        // Runs both for JSON passed in and for any config handed to it later, so it replaces both
        // lists on each call.
        return config -> {
            this.bookConfig = config;
            collectPressVersions();
            if (pressVersionMap != null) {
                int pressIndex = 0;
                int bookIndex = 0;
                String versionName = "";
                long bookId = 0L;
                if (getArguments() != null) {
                    versionName = getArguments().getString("versionName");
                    bookId = getArguments().getLong("bookId");
                }
                Set<String> keys = pressVersionMap.keySet();
                // The order comes from HashMap iteration, not from the config, so the chip order
                // is not the order in the config.
                List<String> keyList = new ArrayList<>(keys);
                // Preselect the press version and textbook matching the passed version name and book id
                if (!ListUtils.isEmpty(keyList) && !TextUtils.isEmpty(versionName) && bookId != 0) {
                    for (int i = 0; i < keyList.size(); i++) {
                        if (versionName.contains(keyList.get(i))) {
                            List<ExamQuestionBookConfig.ExamQuestionBookConfigGrade> grades = pressVersionMap.get(keyList.get(i));
                            for (int j = 0; grades != null && j < grades.size(); j++) {
                                if (bookId == grades.get(j).getId()) {
                                    pressIndex = i;
                                    bookIndex = j;
                                }
                            }
                        }
                    }
                }
                firstAdapter.setDataWithSelection(keyList, pressIndex);
                // The textbook list is filled from whatever the first adapter reports as selected
                // after setDataWithSelection.
                String version = firstAdapter.getSelectedItem();
                if (version != null) {
                    List<ExamQuestionBookConfig.ExamQuestionBookConfigGrade> grades = pressVersionMap.get(version);
                    secondAdapter.setDataWithSelection(grades, bookIndex);
                }
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    protected void loadBookConfig() {
        String pressVersion = "";
        if (getArguments() != null) {
            subjectName = getArguments().getString("subject");
            periodName = getArguments().getString("period");
            pressVersion = getArguments().getString("pressVersion");
        }
        normalizedPeriod = normalizePeriod(periodName);
        if (presenter == null) {
            presenter = new BookConfigPresenter(this);
        }
        if (!TextUtils.isEmpty(pressVersion)) {
            bookConfig = JsonUtils.fromJson(pressVersion, ExamQuestionBookConfig.class);
        }
        if (bookConfig != null) {
            getBookConfigCallback().invoke(bookConfig);
        } else {
            presenter.loadBookConfig(subjectName, normalizedPeriod);
        }
    }

    /**
     * Returns null before the views exist or when no textbook is selected. The activity treats
     * null as book id 0.
     */
    public ExamQuestionBookConfig.ExamQuestionBookConfigGrade getSelectedGrade() {
        return secondAdapter == null ? null : secondAdapter.getSelectedItem();
    }

    /**
     * Returns an empty string only when the adapter does not exist yet. Otherwise it returns the
     * adapter's selected item, which may be null.
     */
    public String getSelectedVersion() {
        return firstAdapter == null ? "" : firstAdapter.getSelectedItem();
    }
}
