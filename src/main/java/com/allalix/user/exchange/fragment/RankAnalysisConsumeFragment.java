/*
 * Shows a notice listing which rank and average figures are blocked for one exam, plus a banner
 * whose tap target depends on ad settings. The exam id goes into the arguments bundle and is read
 * back in onCreate. onCreateView binds the views, loads the school config and builds the notice,
 * so refreshSweetTip relies on all three having run. loadBanner writes into the bound banner view,
 * so it needs the view to exist first.
 */
package com.allalix.user.exchange.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.WXUtil;
import com.allalix.ui.PercentImageView;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.exchange.ConfigInfo;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;

/**
 * 学校有排名，却没有打开本场考试部分数据查看权限
 */

public class RankAnalysisConsumeFragment extends BaseFragment {
    public static final String TAG = "RankAnalysisConsumeFragment";
    private View rootView;

    Unbinder unbinder;
    @BindView(R2.id.sweetTipTv)
    TextView mSweetTipTv;
    @BindView(R2.id.piv_banner)
    PercentImageView mPivBanner;

    private SchoolConfig schoolConfig;
    private String examId;
    private CreditTickets creditTickets;
    private AdData adData;

    /**
     * The exam id is stored under the "examId" key so onCreate can read it back, including after
     * the system recreates the fragment.
     */
    public static RankAnalysisConsumeFragment newInstance(String examId) {
        RankAnalysisConsumeFragment analysisConsumeFragment = new RankAnalysisConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("examId", examId);
        analysisConsumeFragment.setArguments(bundle);
        return analysisConsumeFragment;
    }

    /**
     * Sets what a banner tap does in sampleReport; while this stays null, a tap opens the sample
     * report page.
     */
    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    public void setCreditTickets(CreditTickets creditTickets) {
        this.creditTickets = creditTickets;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            examId = getArguments().getString("examId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated. Binding still runs
        // every time because onDestroyView unbinds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rank_analysis_consume, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);

        schoolConfig = ConfigInfo.getSchoolConfig();
        refreshSweetTip();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Adds each blocked item followed by a full-width comma. Class or grade position is added when
     * getRankType returns 1, and class or grade average is added when isClassAvg or isGradeAvg is
     * false. If nothing is added, the notice is hidden.
     */
    void refreshSweetTip() {
        String forbiddenSymbol = "";

        if (schoolConfig.getRankType(examId, "config_type_class") == 1) {
            forbiddenSymbol += "班级所处位置，";
        }
        if (schoolConfig.getRankType(examId, "config_type_grade") == 1) {
            forbiddenSymbol += "年级所处位置，";
        }
        if (!schoolConfig.isClassAvg(examId)) {
            forbiddenSymbol += "班级平均分，";
        }
        if (!schoolConfig.isGradeAvg(examId)) {
            forbiddenSymbol += "年级平均分，";
        }

        if (TextUtils.isEmpty(forbiddenSymbol)) {
            mSweetTipTv.setVisibility(View.GONE);
        } else {
            mSweetTipTv.setVisibility(View.VISIBLE);
            // Removes the comma left after the last item, e.g. class position plus grade average
            // becomes two items joined by one comma.
            forbiddenSymbol = forbiddenSymbol.substring(0, forbiddenSymbol.length() - 1);
            String tip;
            // The shielded flag only switches the wording between exchanging and buying the
            // report.
            if (ShieldUtil.isShielded()) {
                tip = "。兑换报告后您将无法查看相关数据，请谨慎兑换报告。";
            }
            else {
                tip = "。购买报告后您将无法查看相关数据，请谨慎购买报告。";
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("温馨提示：");
            stringBuilder.append("根据相关政策要求，本场考试已经屏蔽了").append(forbiddenSymbol)
                    .append(tip);
            // Colours characters 0 to 5, which is exactly the five-character prefix given to the
            // builder's constructor.
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.r01)), 0,
                    5,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            mSweetTipTv.setText(stringBuilder);
        }
    }

    /**
     * Mode 2 opens the member centre for target "2" or recharge for target "8", and does nothing
     * when shielded or for any other target. Mode 3 passes the target to WXUtil. Every other mode,
     * and a null ad, opens the sample report.
     */
    @OnClick(R2.id.piv_banner)
    void sampleReport() {
        if (adData != null) {
            if (adData.getMode() == 2) {
                if (!ShieldUtil.isShielded()) {
                    if (TextUtils.equals(adData.getTarget(), "2")) {
                        ARouter.getInstance().build("/app/memberCenter").navigation();
                    }
                    else if (TextUtils.equals(adData.getTarget(), "8")) {
                        ARouter.getInstance().build("/user/activity/RechargeActivity").navigation();
                    }
                }
            }
            else if (adData.getMode() == 3) {
                WXUtil.openTarget(getActivity(), adData.getTarget());
            }
            else {
                ARouter.getInstance().build("/exam/ScoreReportSampleActivity").navigation();
            }
        }
        else {
            ARouter.getInstance().build("/exam/ScoreReportSampleActivity").navigation();
        }
    }

    public void loadBanner(String url) {
        // An empty URL leaves the banner's current image unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideUtil.loadImage(getContext(), url, R.drawable.scores_img_banner, mPivBanner);
    }
}
