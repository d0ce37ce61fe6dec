/*
 * Shows an exam-result card inside a ViewGroup supplied by the caller and reports back when the
 * card goes away. The caller calls show with a container and a listener. show skips the card when
 * the overview is missing or the grade level is below 1; otherwise it logs an event, records the
 * server date and inflates the card. fillContent picks the body text from the full-score flag or
 * the grade level. Each text builder chains appendLostScores, in some cases appendBadSubjects,
 * then appendScoreLoss, and ends with an optional tutoring sign-up prompt. The handled flag is
 * shared by the button handlers and passed to the listener; only the close text and the report
 * link set it to true.
 */
package com.allalix.hfs.ad.examRelease;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.StringUtils;
import com.allalix.yxrequest.YxServerAPI;
import com.allalix.yxrequest.students.entity.RecentlyExamOverview;

public class ExamReleasePop {

    /**
     * Read once from the school config in the constructor; when false, every text builder leaves
     * out its trailing tutoring tip.
     */
    private boolean fudaoSignUpShow;
    private BaseActivity activity;
    private RecentlyExamOverview overview;
    private ViewGroup container;
    private View popView;
    private OnDismissListener dismissListener;
    /**
     * Starts false and is set to true only by the close text and the report link; notifyDismiss
     * passes it to the listener as isAutoClick.
     */
    private boolean handled = false;

    public ExamReleasePop(RecentlyExamOverview overview, BaseActivity activity) {
        this.activity = activity;
        this.overview = overview;
        this.fudaoSignUpShow = HfsCommonPref.getSchoolConfig().isFudaoSignUpShow();
    }

    public interface OnDismissListener{
        void onDismiss(boolean isAutoClick);
    }

    public void show(ViewGroup container,OnDismissListener dismissListener){
        this.container = container;
        this.dismissListener = dismissListener;
        // The early exit still notifies the listener, with handled false on a fresh instance, so
        // the caller can move on. Nothing is inflated, so a later dismiss does nothing.
        if(overview==null||overview.getGradeDefeatLevel()<1){
            notifyDismiss();
            return;
        }
        UmengEvent.onEvent(activity, "kf_sy_Pfdbmkp");
        // Stores the current server time, formatted by DateUtils.formatDate, as the last show date
        // before the card is built.
        HfsCommonPref.setExamReleaseShowDate(DateUtils.formatDate(YxServerAPI.getServerTime()));
        showPop();
    }


    /**
     * 展示弹窗
     */
    private void showPop() {

        // attachToRoot is false so the layout params come from container, while the view itself is
        // added at the end of showPop after its text is filled.
        popView = LayoutInflater.from(activity).inflate(R.layout.layout_exam_release, container,false);

        TextView nameTipTv = (TextView) popView.findViewById(R.id.name_tip_tv);
        TextView contentTv = (TextView) popView.findViewById(R.id.exam_content_tv);
        TextView detailTv = (TextView) popView.findViewById(R.id.detail_exam_tv);
        TextView closeTv = (TextView) popView.findViewById(R.id.tvClose);

        View examCloseIb = popView.findViewById(R.id.exam_close_ib);
        // The close icon removes the card first and then notifies, without setting handled.
        examCloseIb.setOnClickListener(v -> {
            dismiss();
            notifyDismiss();
        });

        detailTv.setOnClickListener(v -> {
            openScoreReport();
        });

        // Sets handled before notifying so the listener receives true. Here the listener runs
        // before the view is removed, the reverse of the close icon's order.
        closeTv.setOnClickListener(v -> {
            handled = true;
            notifyDismiss();
            dismiss();
        });

        // nameTip is a format resource that takes the student name stored in HfsCommonPref.
        nameTipTv.setText(activity.getString(ExamClentCompat.String.nameTip(), HfsCommonPref.getStudentName()));
        fillContent(contentTv);
        container.addView(popView);

    }

    /**
     * 成绩报告
     */
    private void openScoreReport() {
        UmengEvent.onEvent(activity, "kf_sy_fdbmkp_Bdjcksxq");
        // Opens the score report for this exam through ARouter with NEW_TASK and CLEAR_TOP, then
        // marks the card as handled, notifies and removes it.
        ARouter.getInstance().build("/exam/report/ScoreReportActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("extra_examid", overview.getExamId())
                .navigation();
        handled = true;
        notifyDismiss();
        dismiss();
    }

    private void fillContent(TextView contentTv) {
        // A full score overrides the grade level: the full-score text is used whatever
        // getGradeDefeatLevel returns.
        if(overview.isIsManfen()){
            contentTv.setText(Html.fromHtml(buildManfenText()));
            return;
        }

        // Levels 1 to 5 map to good, mid-high, mid, mid-low and bad text; any other value leaves
        // contentTv with the text it already holds. The built strings are parsed with
        // Html.fromHtml, so markup in the resources is rendered.
        switch (overview.getGradeDefeatLevel()){
            case 1:
                contentTv.setText(Html.fromHtml(buildGoodText()));
                break;
            case 2:
                contentTv.setText(Html.fromHtml(buildMidHighText()));
                break;
            case 3:
                contentTv.setText(Html.fromHtml(buildMidText()));
                break;
            case 4:
                contentTv.setText(Html.fromHtml(buildMidLowText()));
                break;
            case 5:
                contentTv.setText(Html.fromHtml(buildBadText()));
                break;
        }
    }

    private String buildMidLowText() {
        // Result order: the mid-low tip, then the per-difficulty lost scores and the
        // weakest-subject line from appendLostScores, then bad subjects, then score loss, then the
        // optional tutoring tip.
        StringBuilder builder = appendLostScores(new StringBuilder()
                .append(activity.getString(R.string.mid_low_tip,overview.getWorstSubjectText())));
        builder = appendBadSubjects(builder);
        builder = appendScoreLoss(builder);
        if (fudaoSignUpShow){
            builder.append(activity.getString(ExamClentCompat.String.midLowFudaoTip()));
        }
        return builder.toString();
    }

    private String buildMidHighText() {
        // The parent text also names the student. Mid-high text, like good text, has no
        // bad-subject list.
        StringBuilder builder = appendLostScores(new StringBuilder().append(HfsApp.getInstance().isParentClient()
                ?
                activity.getString(R.string.p_mid_high_tip,HfsCommonPref.getStudentName(),overview.getWorstSubjectText())
                :
                activity.getString(R.string.s_mid_high_tip,overview.getWorstSubjectText())
        ));
        builder = appendScoreLoss(builder);
        if (fudaoSignUpShow){
            builder.append(activity.getString(ExamClentCompat.String.midHighFudaoTip()));
        }
        return builder.toString();
    }

    private String buildMidText() {
        StringBuilder builder = appendLostScores(new StringBuilder()
                .append(activity.getString(ExamClentCompat.String.midTip(),overview.getWorstSubjectText())));
        builder = appendBadSubjects(builder);
        builder = appendScoreLoss(builder);
        if (fudaoSignUpShow){
            builder.append(activity.getString(ExamClentCompat.String.midFudaoTip()));
        }
        return builder.toString();
    }

    private String buildBadText() {
        StringBuilder builder = appendLostScores(new StringBuilder().append(activity.getString(R.string.bad_tip,overview.getWorstSubjectText())));
        builder = appendBadSubjects(builder);
        builder = appendScoreLoss(builder);
        if (fudaoSignUpShow){
            builder.append(activity.getString(ExamClentCompat.String.badFudaoTip()));
        }
        return builder.toString();
    }

    private String buildGoodText() {
        // Good text ends with the same manfenFudaoTip that the full-score card uses.
        StringBuilder builder = appendLostScores(new StringBuilder().append(HfsApp.getInstance().isParentClient()
                ?
                activity.getString(R.string.p_good_tip, HfsCommonPref.getStudentName(), overview.getWorstSubjectText())
                :
                activity.getString(R.string.s_good_tip, overview.getWorstSubjectText())
        ));
        builder = appendScoreLoss(builder);
        if (fudaoSignUpShow){
            builder.append(activity.getString(ExamClentCompat.String.manfenFudaoTip()));
        }
        return builder.toString();
    }

    /**
     * Full-score text has no lost-score or raise sections, only the headline and the optional
     * tutoring tip.
     */
    private String buildManfenText() {
        StringBuilder builder = new StringBuilder();
        builder.append( HfsApp.getInstance().isParentClient()
                ?
                activity.getString(R.string.p_manfen_tip, HfsCommonPref.getStudentName())
                :
                activity.getString(R.string.s_manfen_tip)
        );
        if (fudaoSignUpShow){
            builder.append(activity.getString(ExamClentCompat.String.manfenFudaoTip()));
        }
        return builder.toString();
    }

    private StringBuilder appendScoreLoss(StringBuilder builder) {

        // string holds the last sentence appended, so a non-empty value means something was
        // written. That decides both the comma and the closing phrase.
        String string=null;
        // Only easy and middle lost scores trigger the score-raise sentence; hard-question losses
        // do not. Example: simple 3, middle 0 and rank raise 5 give all_lose, a full-width comma,
        // all_raise, then all_raise_end. With simple 0, middle 0 and rank raise 0, nothing is
        // appended.
        if(overview.getSimpleQuestionLostScores()>0 || overview.getMiddleQuestionLostScores()>0){
            string = activity.getString(R.string.all_lose, CommonUtils.formatScore(overview.getScoreRaise()));
            builder.append(string);
        }
        if(overview.getRankRaise()>0){
            if(!TextUtils.isEmpty(string))
                builder.append("，");
            string = activity.getString(R.string.all_raise, "" + overview.getRankRaise());
            builder.append(string);
        }
        if(!TextUtils.isEmpty(string))
            builder.append(activity.getString(R.string.all_raise_end));

        return builder;
    }

    private StringBuilder appendLostScores(StringBuilder builder) {

        // Each difficulty bucket is written only when its value is positive. The worst-subject
        // line is always appended, and the other-subject note only when more than one subject was
        // taken.
        if(overview.getSimpleQuestionLostScores()>0)
            builder.append(activity.getString(R.string.easy_lose,CommonUtils.formatScore(overview.getSimpleQuestionLostScores())));
        if(overview.getMiddleQuestionLostScores()>0)
            builder.append(activity.getString(R.string.mid_lose,CommonUtils.formatScore(overview.getMiddleQuestionLostScores())));
        if(overview.getHardQuestionLostScores()>0)
            builder.append(activity.getString(R.string.hard_lose,CommonUtils.formatScore(overview.getHardQuestionLostScores())));
        builder.append(activity.getString(R.string.tip_mid,overview.getWorstSubjectText()));
        if(overview.getSubjectNumber()>1)
            builder.append(activity.getString(R.string.has_other_suject));

        return builder;
    }

    private StringBuilder appendBadSubjects(StringBuilder builder) {

        // Joins the names with 、 and drops the trailing separator by cutting one char, so subjects
        // X and Y give X、Y. A null or empty list adds nothing.
        if(overview.getBadSubjects()!=null&&overview.getBadSubjects().size()>0){
            StringBuilder subjects = new StringBuilder();
            for(String badSubject : overview.getBadSubjects())
                subjects.append(badSubject + "、");
            String badSubjectStr = subjects.substring(0, subjects.length() - 1);
            builder.append(activity.getString(R.string.bad_subject, badSubjectStr));
        }
        return builder;
    }

    public void dismiss(){

        // Does nothing if show returned early or never ran; otherwise it detaches the card and
        // also hides it.
        if(container!=null&&popView!=null){
            container.removeView(popView);
            popView.setVisibility(View.GONE);
        }

    }

    private void notifyDismiss(){

        // Sends the shared handled flag; without a listener the dismissal goes unreported.
        if(dismissListener!=null)
            dismissListener.onDismiss(handled);

    }

}
