/*
 * Base for a dialog that picks two levels of options, keyed as G to a list of C in
 * pressVersionMap. onCreateView inflates fragment_erroroption_selected, and onViewCreated binds
 * the two recyclers and two text views. onActivityCreated then creates the presenter if needed,
 * makes the dialog window transparent and calls the subclass's setupViews. Unlike
 * BaseSettingFragment, the labels here are plain strings. toSchoolStage maps grade text to a
 * school stage.
 */
package com.allalix.app_tools.error.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.allalix.hfs.base.BaseDialogFragment;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseSettingDialogFragment<G, C> extends BaseDialogFragment
        implements KnowledgeContract.BookConfigView {

    /**
     * Set by subclasses. It is not filled anywhere in this class.
     */
    protected ExamQuestionBookConfig bookConfig;
    protected RecyclerView gradeRecycler;
    protected RecyclerView subjectRecycler;
    protected TextView gradeTextView;
    protected TextView subjectTextView;
    protected ItemAdapter<G> firstAdapter;
    protected ItemAdapter<C> secondAdapter;

    protected BookConfigPresenter presenter;
    /**
     * Each first-level item maps to its second-level list. It starts empty and subclasses fill it.
     */
    protected HashMap<G, List<C>> pressVersionMap = new HashMap<>();
    protected String gradeLabel = "";
    protected String subjectLabel = "";
    protected String versionLabel = "";
    protected FlexboxLayoutManager flexLayoutManager;

    /**
     * Called last in onActivityCreated, so the bound views and the presenter already exist when it
     * runs.
     */
    protected abstract void setupViews();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new BookConfigPresenter(this);
        }
        // Only runs when the fragment is shown as a dialog. getDialog returns null when it is
        // embedded as a plain fragment.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setupViews();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_erroroption_selected, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gradeRecycler = view.findViewById(R.id.rvGrade);
        subjectRecycler = view.findViewById(R.id.rvSubject);
        gradeTextView = view.findViewById(R.id.tvGrade);
        subjectTextView = view.findViewById(R.id.tvSubject);
    }

    /**
     * Shows error messages sent through this callback as a toast.
     */
    @Override
    public Function1<String, Unit> getErrorCallback() {
        return message -> {
            showToast(message);
            return Unit.INSTANCE;
        };
    }

    // Maps a grade or period name to its school stage
    public static String toSchoolStage(String grade) {
        if (TextUtils.isEmpty(grade)) {
            return "";
        }
        // The "初" check runs before the "高" check, so text containing both gives "初中". For
        // example, "高一" gives "高中" and "三年级" gives "小学". Text that matches none is returned
        // unchanged, and null or empty gives "".
        if (grade.contains("初")) {
            return "初中";
        }
        if (grade.contains("高")) {
            return "高中";
        }
        if (grade.contains("一年级") || grade.contains("二年级") || grade.contains("三年级")
                || grade.contains("四年级") || grade.contains("五年级") || grade.contains("六年级")) {
            return "小学";
        }
        return grade;
    }
}
