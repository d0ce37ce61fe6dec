/*
 * Shows one report-rights card passed in through the arguments and lets the user activate it.
 * newInstance stores the card in the bundle, and onCreateView reads it back once, keeps its id and
 * day count, and styles the period label by activation status. A click on the row checks for a
 * bound student: without one, a dialog leads to the binding screen; with one, a confirmation
 * dialog enables its OK button only after the student is ticked, and then sends the card id to the
 * presenter. onBindSuccess tells a hosting WalletActivity to refresh.
 */
package com.allalix.user.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.mine.activity.WalletActivity;
import com.allalix.user.mine.presenter.PaymentContract;
import com.allalix.user.mine.presenter.ScoreCardPresenter;
import com.allalix.user.utils.PrefUtil;
import com.allalix.utils.DateUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxrequest.userCenter.entity.ExamReportRightCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ScoreReportCardFragment extends BaseFragment implements PaymentContract.ScoreCardView {

    @BindView(R2.id.scoreCardPeriodTv)
    TextView mScoreCardPeriodTv;

    @BindView(R2.id.scoreCardRecordRl)
    RelativeLayout mActivieRl;

    private View rootView;
    private ExamReportRightCard reportCard;
    /**
     * Falls back to an empty string when the card is missing or its id is empty, so bindScoreCard
     * never receives null from this field.
     */
    String cardId = "";
    PaymentContract.ScoreCardPresenter presenter;
    /**
     * Day count from the card, reused in the activation dialog's tip text; stays 0 if the
     * arguments held no card.
     */
    private int quantity;

    /**
     * The card travels as a Serializable under the "scoreReportCard" key that onCreateView reads;
     * a null card leaves the label unstyled.
     */
    public static ScoreReportCardFragment newInstance(ExamReportRightCard reportRightCard) {

        ScoreReportCardFragment fragment = new ScoreReportCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scoreReportCard", reportRightCard);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created on every onCreateView call, even when the cached rootView is returned.
        presenter = new ScoreCardPresenter(this);
        // rootView survives view recreation, so binding and styling run only on the first
        // inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_score_report_card, container, false);
            ButterKnife.bind(this, rootView);

            reportCard = (ExamReportRightCard) getArguments().getSerializable("scoreReportCard");

            if (reportCard != null) {

                cardId = TextUtils.isEmpty(reportCard.getId()) ? "" : reportCard.getId();

                quantity = reportCard.getQuantity();

                // Status 1 counts as activated: the clickable row is hidden and the label shows
                // the end date in normal weight. Any other status shows the row and the day count
                // in bold, so a card with quantity 30 and status 0 shows the 30-day text and can
                // still be activated.
                if (reportCard.getActivationStatus() == 1) {
                    mActivieRl.setVisibility(View.GONE);
                    mScoreCardPeriodTv.setText("有效期至：" + DateUtils.getUiFormatDate(reportCard.getEndTime(), "yyyy.MM.dd"));
                    mScoreCardPeriodTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.r16));
                    mScoreCardPeriodTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    mActivieRl.setVisibility(View.VISIBLE);
                    mScoreCardPeriodTv.setText("有效期：" + reportCard.getQuantity() + "天");
                    mScoreCardPeriodTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.r22));
                    mScoreCardPeriodTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
        return rootView;
    }

    /**
     * Activation needs a bound student, so this either opens the binding prompt or the activation
     * dialog.
     */
    @OnClick(R2.id.scoreCardRecordRl)
    void showScoreCardRecord() {

        if (HfsCommonPref.hasBoundStudent()) {

            showActivationDialog();
        } else {
            showBindDialog();
        }

    }

    /**
     * The OK handler opens the binding screen for a result with request code 10000; returning null
     * satisfies the Kotlin Unit return type.
     */
    private void showBindDialog() {

        AfdDialogsKt.afdDialog(this, view1a -> {
            view1a.setDialogTitle("权益确认");
            view1a.setContent("绑定考生才能激活权益卡~");
            view1a.setOkButton("去绑定", true, new Function1<Dialog, Unit>() {
                @Override
                public Unit invoke(Dialog dialog) {

                    Intent intent = new Intent(requireActivity(), NewBindStudentActivity.class);
                    startActivityForResult(intent, 10000);
                    return null;
                }
            });
            return null;
        }).show();


    }

    /**
     * The OK button starts disabled and is enabled only while the check image is selected, so the
     * card cannot be used without ticking the student.
     */
    private void showActivationDialog() {

        AfdDialogsKt.afdDialog(this, view1a -> {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_score_card_active, null);
            TextView nameTv = view.findViewById(R.id.studentName);
            nameTv.setText(HfsCommonPref.getStudentName());

            TextView tipTv = view.findViewById(R.id.bottomTipTv);
            // The day count goes into the tip, e.g. quantity 30 gives a 30-day free query period.
            tipTv.setText("1.享有激活后" + quantity + "天学情分析免费查询权益\n2.权益只能1名学生使用，一旦使用将不可转移");

            final ImageView view1 = view.findViewById(R.id.checkIv);
            if (HfsApp.getInstance().isParentClient()) {
                view1.setImageResource(R.drawable.selector_check_child_jz);
            } else {
                view1.setImageResource(R.drawable.selector_check_child_xs);
            }
            view1.setSelected(false);

            view.findViewById(R.id.checkStudentLl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection and the OK button's enabled state are toggled together, so
                    // unticking disables OK again.
                    view1.setSelected(!view1.isSelected());
                    view1a.getOkButton().setEnabled(view1.isSelected());
                }
            });
            TextView studentNumDes = view.findViewById(R.id.studentNumDes);
            TextView studentNum = view.findViewById(R.id.studentNum);

            // The student number takes precedence; the exam number shows only when it is empty,
            // and both labels are cleared when neither is stored.
            String xuehao = PrefUtil.getStudentNo();
            if (!TextUtils.isEmpty(xuehao)) {
                studentNumDes.setText("学号：");
                studentNum.setText(xuehao);
            } else {
                String kaohao = PrefUtil.getExamNo();
                if (!TextUtils.isEmpty(kaohao)) {
                    studentNumDes.setText("考号：");
                    studentNum.setText(kaohao);
                } else {
                    studentNumDes.setText("");
                    studentNum.setText("");
                }
            }


            view1a.setDialogTitle("权益确认");
            view1a.setContentView(view);
            // Not cancelable, so the dialog closes only through its two buttons.
            view1a.setCancelable(false);

            view1a.setCancelButton("暂不使用", true, dialog -> {

                return null;
            });

            view1a.setOkButton("使用", true, new Function1<Dialog, Unit>() {
                @Override
                public Unit invoke(Dialog dialog) {

                    presenter.bindScoreCard(cardId);

                    return null;
                }
            });

            // Set after the OK button exists so the dialog opens with nothing confirmed, matching
            // the unselected check image.
            view1a.getOkButton().setEnabled(false);
            return null;
        }).show();


    }

    /**
     * Only a WalletActivity host is refreshed; in any other host a successful bind changes nothing
     * here.
     */
    @Override
    public void onBindSuccess() {
        if (requireActivity() instanceof WalletActivity) {
            ((WalletActivity) requireActivity()).refreshRedPackets();
        }
    }
}
