/*
 * Shared base for fragments that pick two levels of options from an ExamQuestionBookConfig.
 * onCreateView inflates fragment_knowledge_selected, and onViewCreated binds the two recyclers and
 * two label views. onActivityCreated runs after that, ensures a BookConfigPresenter exists and
 * calls the subclass's loadBookConfig. That call order means loadBookConfig can rely on views and
 * adapters created during onViewCreated. normalizePeriod maps period text to the stage name used
 * when matching the config.
 */
package com.allalix.app_tools.error.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.present.BookConfigPresenter;
import com.allalix.app_tools.error.view.adapter.ItemAdapter;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseSettingFragment<G, C> extends BaseFragment
        implements KnowledgeContract.BookConfigView {

    protected ExamQuestionBookConfig bookConfig;
    protected BookConfigPresenter presenter;
    /**
     * Each first-level item maps to its second-level list. It starts empty and subclasses fill it.
     */
    protected HashMap<G, List<C>> pressVersionMap = new HashMap<>();

    protected RecyclerView gradeRecycler;
    protected RecyclerView subjectRecycler;
    protected TextView gradeLabel;
    protected TextView subjectLabel;
    protected ItemAdapter<G> firstAdapter;
    protected ItemAdapter<C> secondAdapter;
    protected FlexboxLayoutManager flexLayoutManager;

    protected String subjectName = "";
    protected String periodName = "";
    /**
     * Holds normalizePeriod's result. Subclasses set it in loadBookConfig and match config periods
     * against it.
     */
    protected String normalizedPeriod = "";

    /**
     * Called from onActivityCreated after the presenter exists.
     */
    protected abstract void loadBookConfig();

    /**
     * "初" is checked before "高". For example, "初三" gives "初中" and "高二" gives "高中". Any other text
     * is returned unchanged, and null or empty gives "". Unlike toSchoolStage, there is no "小学"
     * mapping.
     */
    protected String normalizePeriod(String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        if (period.contains("初")) {
            return "初中";
        }
        if (period.contains("高")) {
            return "高中";
        }
        return period;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the presenter only once, so a later onActivityCreated keeps the same presenter.
        if (presenter == null) {
            presenter = new BookConfigPresenter(this);
        }
        loadBookConfig();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_knowledge_selected, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gradeRecycler = view.findViewById(R.id.rvGrade);
        subjectRecycler = view.findViewById(R.id.rvSubject);
        gradeLabel = view.findViewById(R.id.tvGrade);
        subjectLabel = view.findViewById(R.id.tvSubject);
    }

    /**
     * Shows error messages sent through this callback as a toast.
     */
    @Override
    public Function1<String, Unit> getErrorCallback() {
        return (message) -> {
            showToast(message);
            return Unit.INSTANCE;
        };
    }
}
