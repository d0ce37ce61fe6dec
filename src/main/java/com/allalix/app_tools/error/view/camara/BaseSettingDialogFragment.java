/*
 * Base dialog for picking a grade and then a subject from two chip lists, generic over the grade
 * item type G and the subject item type C. It inflates the shared layout and finds its lists and
 * labels in onViewCreated. In onActivityCreated it then styles the window, creates a
 * QuesFilterPresenter with itself as the view, and calls the subclass's destroyCommonView. Here
 * the success callback does nothing and the error callback shows the message as a toast.
 */
package com.allalix.app_tools.error.view.camara;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.contract.KnowledgeContract;
import com.allalix.app_tools.error.present.QuesFilterPresenter;
import com.allalix.app_tools.error.view.adapter.ItemAdapter;
import com.allalix.hfs.base.BaseDialogFragment;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BaseSettingDialogFragment<G, C> extends BaseDialogFragment implements KnowledgeContract.QuesFiltersView {


    protected RecyclerView gradeRecyclerView;
    protected RecyclerView subjectRecyclerView;
    protected TextView gradeTextView;
    protected TextView subjectTextView;
    protected FlexboxLayoutManager layoutManager;
    protected ItemAdapter<G> gradeAdapter;
    protected ItemAdapter<C> subjectAdapter;
    /**
     * Maps each grade to the subject list offered for it; a subclass replaces the whole map when
     * filter data arrives.
     */
    protected HashMap<G, List<C>> subjectsByGrade = new HashMap<>();
    protected QuesFilterPresenter presenter;
    protected String selectedGrade = "";
    protected String selectedPeriod = "";
    protected String selectedSubject = "";

    /**
     * Maps a grade label to its school period by substring, checked in order: a label with 初 gives
     * 初中, then one with 高 gives 高中, then first to sixth grade give 小学. Anything else comes back
     * unchanged, so 高二 gives 高中 while 小学 returns itself. Null or empty input gives an empty
     * string.
     */
    public static String getPeriodByGrade(String semester) {
        if (TextUtils.isEmpty(semester)) {
            return "";
        }
        if (semester.contains("初")) {
            return "初中";
        } else if (semester.contains("高")) {
            return "高中";
        } else if (semester.contains("一年级") || semester.contains("二年级") || semester.contains("三年级") || semester.contains("四年级") || semester.contains("五年级") || semester.contains("六年级")) {
            return "小学";
        }
        return semester;
    }

    @Nullable
    @Override
    public Function2<List<ExamQuestionFilter>, Boolean, Unit> getSuccessCallback() {
        // A no-op here, so filter results are dropped unless a subclass overrides this.
        return (subjectFilters, isNetSuccess) -> {
            return Unit.INSTANCE;
        };
    }

    @Nullable
    @Override
    public Function1<String, Unit> getErrorCallback() {
        return errorMsg -> {
            showToast(errorMsg);
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The chip rows fill the dialog's width, so the window takes the screen's.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The presenter must exist before destroyCommonView runs, since a subclass may ask it for
        // filters there.
        presenter = new QuesFilterPresenter(this);
        destroyCommonView();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_erroroption_selected, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gradeRecyclerView = view.findViewById(R.id.rvGrade);
        subjectRecyclerView = view.findViewById(R.id.rvSubject);
        gradeTextView = view.findViewById(R.id.tvGrade);
        subjectTextView = view.findViewById(R.id.tvSubject);
    }


    protected abstract void destroyCommonView();


}
