/*
 * Shows one member review in full and offers links to write a review and to buy membership.
 * actionStart puts a CommentsBean into the intent under "commentsBean", and onCreate reads it back
 * to fill the name, school, comment text, star rating and formatted time. The title bar's right
 * button opens MemberWriteActivity for the review's function point. The bottom text view opens
 * RechargeActivity once a student is bound; otherwise showTipDialog explains why. Views are
 * injected by ButterKnife, so bind must run after setContentView and before any field is touched.
 */
package com.allalix.user.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.activities.entity.MemberReview;

public class DetailedReviewActivity extends BaseActivity {

    /**
     * The view fields are package-visible, not private, because the binder class in this package
     * assigns them directly.
     */
    @BindView(R2.id.title)
    YxTitleContainer mTitle;
    @BindView(R2.id.tv_user_name)
    TextView       mTvItemUserReviewName;
    @BindView(R2.id.item_rb)
    RatingBar      mItemRb;
    @BindView(R2.id.tv_user_school)
    TextView       mTvItemUserReviewSchool;
    @BindView(R2.id.tv_review_time)
    TextView       mTvReviewTime;
    @BindView(R2.id.tv_comment)
    TextView       mCommentContentTv;
    @BindView(R2.id.bottom_text_view)
    TextView mBottomTextView;

    /**
     * The extra key must match the one read in onCreate, or the bean there comes back null.
     */
    public static void actionStart(Context context, MemberReview.CommentsBean bean) {
        Intent intent = new Intent(context, DetailedReviewActivity.class);
        intent.putExtra("commentsBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_review);
        // Binding comes after setContentView so the views exist in the window; every @BindView
        // field is null until this call.
        ButterKnife.bind(this);
        logEvent("wd_pjxq_self_in");

        // The bean is captured by the click listeners below, so they use the same review for the
        // life of the activity.
        MemberReview.CommentsBean bean =
                (MemberReview.CommentsBean) getIntent().getSerializableExtra("commentsBean");

        mCommentContentTv.setText(bean.getComment());
        mTvItemUserReviewName.setText(bean.getName());
        mTvItemUserReviewSchool.setText(bean.getSchoolName());
        mTitle.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onLeftButtonClick() {
                DetailedReviewActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                // The write screen receives this review's function point, and its actionStart
                // turns non-members away with a toast instead of opening.
                MemberWriteActivity.actionStart(DetailedReviewActivity.this, bean.getFunctionPoint());
            }
        });
        // Only members get the renewal label; for others the text set in the layout stays.
        if (HfsCommonPref.isMember()) {
            mBottomTextView.setText("续费会员");
        }
        mBottomTextView.setOnClickListener(v -> {
                    // Student binding is checked at click time, not at creation, so a binding made
                    // while this screen is open is seen.
                    if (!HfsCommonPref.hasBoundStudent()) {
                        showTipDialog(this, "需要先绑定学生才能使用会员功能");
                    } else {
                        // The purchase path is recorded before the recharge screen starts.
                        BuyPathHelp.recordMemberPath(DetailedReviewActivity.this,"hy013");
                        startActivity(new Intent(DetailedReviewActivity.this, RechargeActivity.class));
                    }
                }
        );
        float score = bean.getScore();
        mItemRb.setRating(score);
        mTvReviewTime.setText(DateUtils.formatDate(bean.getCommentTime()));
    }

    /**
     * Static, so any screen with a Context can show the same one-button tip; the OK button has no
     * click handler attached.
     */
    public static void showTipDialog(Context context, String msg) {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(context);
        builder.setMessage((CharSequence) msg);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }
}
