/*
 * Shows the member center screen, switching between a member layout and a non-member layout with a
 * two-page privilege pager according to HfsCommonPref.isMember(). onCreate binds views, reads the
 * ad id and "from" extras, starts the review load and builds the UI through initViews. Unless
 * ShieldUtil.isShield() blocks the feature with a dialog that closes the screen, onCreate also
 * loads the marquee and payment info and wires the privilege entries. Each onResume reloads
 * payment and usage data through presenters, and the payment callback stores the data and redraws
 * the member state, as does a ReChargeEvent from the EventBus. The recharge buttons open
 * RechargeActivity for a result, and any result carrying data is passed back to the caller before
 * this screen closes.
 */
package com.brideza.banxue.mine.membercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brideza.banxue.R;
import com.brideza.banxue.homepage.MainActivity;
import com.brideza.banxue.mine.presenter.GetLastExamIdPresenter;
import com.brideza.banxue.mine.presenter.MemberUserInfoPresenter;
import com.brideza.banxue.score.ScoreTask;
import com.brideza.banxue.utils.PrefUtil;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.OpenVipUtil;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.mine.presenter.GetPaymentInfoPresenter;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.hfs.utils.BuyMemberPathHelp;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.FlipperMarqueeView;
import com.allalix.ui.ObservableScrollView;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.tablayout.TabLayout;
import com.allalix.user.member.activity.DetailedReviewActivity;
import com.allalix.user.member.activity.MoneyCalculatorActivity;
import com.allalix.user.member.activity.PrivilegeListActivity;
import com.allalix.user.member.activity.UseReviewActivity;
import com.allalix.user.mine.presenter.RecentReviewPresenter;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.activities.entity.MemberReview;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.marquee.entity.MarqueeInfo;
import com.allalix.yxrequest.userCenter.entity.MemberUseInfo;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/memberCenter")
public class MemberCenterActivity extends BaseActivity implements View.OnClickListener, UserCenterContract.MemberCenterView, PaymentContract.GetPaymentInfoView {

    /**
     * Intent extra key used twice: onCreate reads the incoming ad id under it, and the recharge
     * clicks forward the same id to RechargeActivity under it when it is not empty.
     */
    public static final String AD_ID_EXTRA = "ad_id";

    //Fixme visibility
    @BindView(R.id.iv_back)
    ImageView mBackIv;

    //Fixme visibility
    @BindView(R.id.tv_member_recharge_btn)
    TextView mMemberRechargeBtnTv;

    @BindView(R.id.iv_money)
    ImageView mMoneyIv;

    @BindView(R.id.iv_privilege_list)
    ImageView mPrivilegeListIv;

    @BindView(R.id.tv_all_review)
    TextView mAllReviewTv;

    @BindView(R.id.tv_member_vip)
    TextView mMemberVipTv;

    @BindView(R.id.tv_member_time)
    TextView mMemberTimeTv;

    @BindView(R.id.tv_average)
    TextView mAverageTv;

    @BindView(R.id.iv_mine_member_state)
    ImageView mMineMemberStateIv;

    @BindView(R.id.iv_member_center_user_head)
    ImageView mUserHeadIv;

    //Fixme visibility
    @BindView(R.id.sl_member_center)
    ObservableScrollView mObservableScrollView;

    //Fixme visibility
    @BindView(R.id.rl_member_center_bottom)
    RelativeLayout mBottomRl;

    @BindView(R.id.tv_member_center_bottom)
    TextView mBottomTv;

    @BindView(R.id.tv_to_member_btn)
    TextView mTvToMemberBtn;

    @BindView(R.id.view_pager)
    ViewPager mNotVipViewPager;

    @BindView(R.id.view_pager_h)
    ViewPager mNotVipViewPagerH;

    @BindView(R.id.vip_icon_zswdhytqIv)
    ImageView mVipIconZswdhytqImageView;

    @BindView(R.id.vip_icon_moreIv)
    ImageView mVipIconMoreIv;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.marquee)
    FlipperMarqueeView mFlipperMarqueeView;

    @BindView(R.id.rl_top_container_vip)
    RelativeLayout mTopContainerRlVip;

    @BindView(R.id.rl_top_container_vip_not)
    RelativeLayout mTopContainerRlVipNot;

    //Fixme visibility
    @BindView(R.id.is_vip_ll)
    LinearLayout mIsVipLl;

    //Fixme visibility
    @BindView(R.id.not_vip_ll)
    LinearLayout mNotVipLl;

    @BindView(R.id.ivRaise)
    View ivRaise;

    @BindView(R.id.ll_raise_plan)
    View llRaisePlan;

    /**
     * Scroll offset in pixels past which the bottom open-member bar is shown; it stays 0 until
     * onWindowFocusChanged measures the visible top container, so before that any downward scroll
     * shows the bar.
     */
    private int scrollThreshold;
    private SchoolConfig schoolConfig;

    /**
     * Rebuilt on every showUseInfo call; holds the usage summary with its two counts colored.
     */
    private SpannableStringBuilder spanSummary;

    /**
     * Purchase path read from BuyMemberPathHelp once in onCreate and written back on each onResume
     * when not null; onDestroy clears the helper.
     */
    private String memberPath;
    /**
     * Ad id from the launching intent; it may be null, which the recharge clicks treat as absent
     * through TextUtils.isEmpty.
     */
    private String adId;

    //团人续费VIp提示红字
    @BindView(R.id.tv_red_member_info)
    TextView mRedTextView;
    //Fixme visibility
    @BindView(R.id.tv_member_pay_info)
    TextView mPayInfoTextView;
    /**
     * Created at the end of initViews, which onCreate runs before the first onResume that calls
     * it.
     */
    private GetPaymentInfoPresenter paymentInfoPresenter;
    private RecentReviewPresenter recentReviewPresenter;
    /**
     * Both presenters are built at field initialization with this activity as their view, so they
     * exist before onCreate runs.
     */
    private MemberUserInfoPresenter userInfoPresenter = new MemberUserInfoPresenter(this);
    private GetLastExamIdPresenter lastExamIdPresenter = new GetLastExamIdPresenter(this);
    /**
     * Member flag recorded on each onResume.
     */
    private boolean wasVip;
    //录入来源
    private String fromSource = "";

    /**
     * setup not vip privilege pager
     */
    private void setupPrivilegePager() {
        // Pages in pager order: the member page at index 0 and the non-member page at index 1; the
        // adapter titles and the tab listener rely on this order.
        final List<View> views = new ArrayList<>();
        View vipView = LayoutInflater.from(this).inflate(R.layout.fragment_is_vip_privilege, null);
        View notView = LayoutInflater.from(this).inflate(R.layout.fragment_not_vip_privilege, null);
        // One intent is shared by the six web entries on both pages; each click overwrites its
        // "url" extra just before starting, so the URL sent is always the one set by that click.
        Intent webIntent = new Intent(this, WebViewActivity.class);

        LinearLayout llVip = vipView.findViewById(R.id.llHeightGradeFuc);
        LinearLayout llNot = notView.findViewById(R.id.llHeightGradeFuc);

        final ViewPager pager;
        // With course content enabled, the "H" pager is used and the higher-grade block is shown
        // on both pages; otherwise the plain pager is used and the block is hidden. Only the
        // chosen pager is made visible here.
        if (HfsApp.showCourse()) {
            llVip.setVisibility(View.VISIBLE);
            llNot.setVisibility(View.VISIBLE);
            pager = mNotVipViewPagerH;
        } else {
            pager = mNotVipViewPager;
            llVip.setVisibility(View.GONE);
            llNot.setVisibility(View.GONE);
        }
        pager.setVisibility(View.VISIBLE);

        RelativeLayout rlExamScore = vipView.findViewById(R.id.rl_exam_score);
        // The handlers below are wired identically on the member page and, further down, on the
        // non-member page.
        rlExamScore.setOnClickListener(view -> {
            ARouter.getInstance().build("/exam/HistoryExamActivity").navigation();
        });
        RelativeLayout rlScoreAnalysis = vipView.findViewById(R.id.rl_score_analysis);
        rlScoreAnalysis.setOnClickListener(view -> {
            // The exam id is fetched asynchronously by the presenter rather than opened here.
            lastExamIdPresenter.loadLastExamId();
        });
        RelativeLayout rlCtb = vipView.findViewById(R.id.rl_ctb);
        rlCtb.setOnClickListener(view -> {
            webIntent.putExtra("url", Constants.getH5Url("questionPages/index/index"));
            startActivity(webIntent);
        });
        RelativeLayout rlIntelligenceExercise = vipView.findViewById(R.id.rl_intelligence_exercise);
        rlIntelligenceExercise.setOnClickListener(view -> {
            webIntent.putExtra("url", Constants.getH5Url("practicePages/index/index"));
            startActivity(webIntent);
        });
        RelativeLayout rlColumn = vipView.findViewById(R.id.rl_column);
        rlColumn.setOnClickListener(view -> {
            webIntent.putExtra("url", Constants.getH5Url("knowledgePages/paperDownload/index"));
            startActivity(webIntent);
        });
        RelativeLayout rlLiveCourse = vipView.findViewById(R.id.rl_live_course);
        rlLiveCourse.setOnClickListener(view -> {
            // Switches MainActivity to tab 1 and closes this screen, so pressing back does not
            // return here.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("launch_tab_key", 1);
            startActivity(intent);
            finish();
        });

        RelativeLayout rlExamScoreN = notView.findViewById(R.id.rl_exam_score);
        rlExamScoreN.setOnClickListener(view -> {
            ARouter.getInstance().build("/exam/HistoryExamActivity").navigation();
        });
        RelativeLayout rlScoreAnalysisN = notView.findViewById(R.id.rl_score_analysis);
        rlScoreAnalysisN.setOnClickListener(view -> {
            lastExamIdPresenter.loadLastExamId();
        });
        RelativeLayout rlCtbN = notView.findViewById(R.id.rl_ctb);
        rlCtbN.setOnClickListener(view -> {
            webIntent.putExtra("url", Constants.getH5Url("questionPages/index/index"));
            startActivity(webIntent);
        });
        RelativeLayout rlIntelligenceExerciseN = notView.findViewById(R.id.rl_intelligence_exercise);
        rlIntelligenceExerciseN.setOnClickListener(view -> {
            webIntent.putExtra("url", Constants.getH5Url("practicePages/index/index"));
            startActivity(webIntent);
        });
        RelativeLayout rlColumnN = notView.findViewById(R.id.rl_column);
        rlColumnN.setOnClickListener(view -> {
            webIntent.putExtra("url", Constants.getH5Url("knowledgePages/paperDownload/index"));
            startActivity(webIntent);
        });
        RelativeLayout rlLiveCourseN = notView.findViewById(R.id.rl_live_course);
        rlLiveCourseN.setOnClickListener(view -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("launch_tab_key", 1);
            startActivity(intent);
            finish();
        });

        views.add(vipView);
        views.add(notView);
        PagerAdapter pagerAdapter = new PagerAdapter() {

            // Titles follow the page order in views; getPageTitle indexes this array directly, so
            // it needs at least getCount() entries.
            private String[] titles = {"会员专享", "普通用户"};
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages live in views and are only detached here, so re-attaching later reuses the
                // same inflated views with their click listeners.
                container.removeView(views.get(position));
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
            @Override
            public int getCount()
            {
                return views.size();
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Attaches the stored view and returns that same view as the page key.
                container.addView(views.get(position));
                return views.get(position);
            }
        };
        pager.setAdapter(pagerAdapter);

        // setupWithViewPager creates one tab per page from the adapter titles; the custom views
        // set next replace their look.
        mTabLayout.setBackgroundResource(R.color.c01);
        mTabLayout.setupWithViewPager(pager);

        if (mTabLayout != null && mTabLayout.getTabAt(0) != null && mTabLayout.getTabAt(1) != null) {//防止tab为空
            mTabLayout.getTabAt(0).setCustomView(createTabView("会员专享", R.drawable.vip_icon_tuijian));
            mTabLayout.getTabAt(1).setCustomView(createTabView("普通用户", -1));
        }

        // Replaces the tab listener on each call; selecting a tab moves the pager to the matching
        // page and logs a tab-specific analytics event.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are compared by identity with the current tab objects, so only the first
                // two tabs have any effect.
                if (tab == mTabLayout.getTabAt(0)) {
                    //会员专享
                    pager.setCurrentItem(0);
                    UmengEvent.onEvent(MemberCenterActivity.this, "value_hyzx_Vhy_Bhyzx");
                }
                if (tab == mTabLayout.getTabAt(1)) {
                    //普通用户
                    pager.setCurrentItem(1);
                    UmengEvent.onEvent(MemberCenterActivity.this, "value_hyzx_Vhy_Bptyh");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it uses bound views; it picks the course or reduced
     * introduction image, wires click listeners, hooks the scroll listener, draws the initial
     * member state and finally creates the payment presenter.
     */
    private void initViews() {
        ImageView ivVipIntroduce = (ImageView) findViewById(R.id.ivVipIntroduce);

        // HfsApp.showCourse() decides the introduction image and the visibility of both raise-plan
        // entries.
        if (HfsApp.showCourse()) {
            //正常课程版本
            ivRaise.setVisibility(View.VISIBLE);
            ivVipIntroduce.setImageResource(R.drawable.vip_introduce_hc);
            llRaisePlan.setVisibility(View.VISIBLE);
        } else {
            //删减课程
            ivVipIntroduce.setImageResource(R.drawable.vip_introduce_hnc);
            ivRaise.setVisibility(View.GONE);
            llRaisePlan.setVisibility(View.GONE);
        }

        // Both views are also bound by ButterKnife; these lookups by the same ids reassign the
        // fields.
        mRedTextView = (TextView) findViewById(R.id.tv_red_member_info);
        mPayInfoTextView = (TextView) findViewById(R.id.tv_member_pay_info);

        //返回
        mBackIv.setOnClickListener(this);
        //我已是会员
        mMemberRechargeBtnTv.setOnClickListener(this);
        //底部开通会员按钮
        mBottomRl.setOnClickListener(this);

        // Handled together with the recharge button in onClick.
        mTvToMemberBtn.setOnClickListener(this);
        //特权详情
        mPrivilegeListIv.setOnClickListener(this);
        //收钱计算器取图标
        mMoneyIv.setOnClickListener(this);
        //全部评价
        mAllReviewTv.setOnClickListener(this);

        //ScrollView滚动监听
        mObservableScrollView.setScrollViewListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bar appears only past the top container: with a 600 px top container, scrollY
            // 601 shows it and scrollY 600 hides it.
            if (scrollY > scrollThreshold) {
                mBottomRl.setVisibility(View.VISIBLE);
            } else {
                mBottomRl.setVisibility(View.GONE);
            }
        });
        // Draws the member state from preferences at once; it is redrawn later when payment info
        // arrives or a ReChargeEvent is posted.
        refreshMemberState();
        setPrivilegeIcons();
        paymentInfoPresenter=new GetPaymentInfoPresenter(this);
    }

    //设置特权显示图标
    private void setPrivilegeIcons() {
        // Fixed images, independent of member state.
        mVipIconZswdhytqImageView.setImageResource(R.drawable.vip_icon_zswdhytq_dd);
        mPrivilegeListIv.setImageResource(R.drawable.vip_banner_tq_dd);
        mVipIconMoreIv.setImageResource(R.drawable.vip_icon_gdhytq_dd);
    }

    /**
     * @description 绑定VIP特权点击
     */
    private void bindVipPrivilegeClicks() {
        // Wires the privilege block included in the layout under vip_privilege, which is separate
        // from the pager pages built in setupPrivilegePager; onCreate calls this only when the
        // feature is not shielded.
        View vipPrivilegeView = findViewById(R.id.vip_privilege);
        RelativeLayout rlExamScore = (RelativeLayout) findViewById(R.id.vip_privilege).findViewById(R.id.rl_exam_score);
        if (HfsApp.showCourse()) {
            vipPrivilegeView.findViewById(R.id.llHeightGradeFuc).setVisibility(View.VISIBLE);
        } else {
            vipPrivilegeView.findViewById(R.id.llHeightGradeFuc).setVisibility(View.GONE);
        }
        rlExamScore.setOnClickListener(view -> {
            ARouter.getInstance().build("/exam/HistoryExamActivity").navigation();
        });
        RelativeLayout rlScoreAnalysis = (RelativeLayout) findViewById(R.id.vip_privilege).findViewById(R.id.rl_score_analysis);
        rlScoreAnalysis.setOnClickListener(view -> {
            lastExamIdPresenter.loadLastExamId();
        });
        RelativeLayout rlCtb = (RelativeLayout) findViewById(R.id.vip_privilege).findViewById(R.id.rl_ctb);
        rlCtb.setOnClickListener(view -> {
            // Each click builds a fresh intent, unlike the shared intent in setupPrivilegePager.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Constants.getH5Url("questionPages/index/index"));
            startActivity(intent);
        });
        RelativeLayout rlIntelligenceExercise = (RelativeLayout) findViewById(R.id.vip_privilege).findViewById(R.id.rl_intelligence_exercise);
        rlIntelligenceExercise.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Constants.getH5Url("practicePages/index/index"));
            startActivity(intent);
        });
        RelativeLayout rlColumn = (RelativeLayout) findViewById(R.id.vip_privilege).findViewById(R.id.rl_column);
        rlColumn.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Constants.getH5Url("knowledgePages/paperDownload/index"));
            startActivity(intent);
        });
        RelativeLayout rlLiveCourse = (RelativeLayout) findViewById(R.id.vip_privilege).findViewById(R.id.rl_live_course);
        rlLiveCourse.setOnClickListener(view -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("launch_tab_key", 1);
            startActivity(intent);
            finish();
        });


    }

    /**
     * @description 显示评论
     */
    private void showReviews(MemberReview reviews) {
        // Expects a non-null review; showMemberReview filters out null before calling here.
        TextView textView = (TextView) findViewById(R.id.tv_total_review);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rb_member_center);

        List<MemberReview.CommentsBean> comments = reviews.getComments();
        // The header shows the server's total count, while the list below holds only the returned
        // comments, and onCreate passes 3 to loadReview.
        textView.setText("使用评价(" + reviews.getTotal() + ")");

        // The average feeds both the stars and the text label; an average of 4.5 reads "4.5分".
        ratingBar.setRating(reviews.getAvgScore());
        mAverageTv.setText(String.valueOf(reviews.getAvgScore()) + "分");
        //设置评论
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_three_review);
        // 刷新评论先清空之前的View
        linearLayout.removeAllViews();

        for (int i = 0; i < comments.size(); i++) {
            MemberReview.CommentsBean commentsBean = comments.get(i);
            // Inflated against the container so it gets LinearLayout layout params, but not
            // attached; addView below attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.view_add_review, linearLayout, false);
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(commentsBean.getName());
            ((TextView) view.findViewById(R.id.tv_review_time)).setText(DateUtils.formatDate(commentsBean.getCommentTime()));
            ((TextView) view.findViewById(R.id.tv_user_school)).setText(commentsBean.getSchoolName());
            ((TextView) view.findViewById(R.id.tv_comment)).setText(commentsBean.getComment());
            // Opens the detailed review for this row's comment.
            view.setOnClickListener(v -> DetailedReviewActivity.actionStart(this, commentsBean));
            float score = commentsBean.getScore();
            ((RatingBar) view.findViewById(R.id.item_rb)).setRating(score);
            linearLayout.addView(view);
        }
    }

    /**
     * A null or empty list leaves the marquee untouched; blank entries are dropped, so the flipper
     * may get fewer lines than the input, or none if every entry is blank.
     */
    public void showMarquee(List<MarqueeInfo> marqueeInfos) {
        if (CommonUtils.isEmpty(marqueeInfos)) {
            return;
        }
        List<String> strings = new ArrayList<>();
        for (MarqueeInfo marqueeInfo : marqueeInfos) {
            String information = marqueeInfo.getInformation();
            if (TextUtils.isEmpty(information)) {
                continue;
            }
            strings.add(information);
        }
        mFlipperMarqueeView.startWithList(strings, R.anim.member_marquee_bottom_in, R.anim.member_marquee_top_out);
    }

    public void loadMarquee() {
        // Runs the request off the main thread and delivers on the main thread; unsuccessful
        // results are filtered out, so onResult only sees successful responses. The subscription
        // is registered through addDisposable.
        addDisposable(new ScoreTask().getMarquees()
                .compose(YxSchedulers.ioToMain())
                .filter(YxHttpResult::isSuccess)
                .subscribeWith(new YxSubscriber<YxHttpResult<List<MarqueeInfo>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<MarqueeInfo>> yxHttpResult) {
                        showMarquee(yxHttpResult.getData());
                    }
                }));
    }

    /**
     * 获取支付信息
     */
    public void loadPaymentInfo() {
        // Separate from the presenter load in onResume: this direct request only drives the expiry
        // countdown text, while the presenter's result updates the stored member state.
        addDisposable(new PaymentsTask().getRePaymentInfo()
                .compose(YxSchedulers.ioToMain())
                .filter(YxHttpResult::isSuccess)
                .subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<RePaymentInfo> yxHttpResult) {
                        // The countdown is shown only when membership is about to expire;
                        // otherwise the text keeps its layout visibility.
                        if (yxHttpResult.getData().isMemberToBeExpire()) {
                            mPayInfoTextView.setVisibility(View.VISIBLE);
                            long lastMemberEnd = yxHttpResult.getData().getLastMemberEnd();
                            // The +1 counts today: if daysBetween returns 2 for the server
                            // timestamp and the end time, the text reads "还有3天到期", and a result of
                            // 0 reads 1.
                            int leftDays = DateUtils.daysBetween(yxHttpResult.getData().getTimestamp(),
                                    lastMemberEnd) + 1;// 包含当天
                            mPayInfoTextView.setText("还有" + leftDays + "天到期");
                        }

                    }
                }));
    }

    /**
     * Reads only local preferences, so it can be called repeatedly; every non-member call
     * re-inflates both privilege pages and replaces the pager adapter.
     */
    public void refreshMemberState() {
        // Member branch: member headers and list, the renew bottom label, the expiry date from the
        // stored student time, the student name or an unbound label, the avatar and the member
        // badge.
        if (HfsCommonPref.isMember()) {
            mTopContainerRlVip.setVisibility(View.VISIBLE);
            mTopContainerRlVipNot.setVisibility(View.GONE);
            mIsVipLl.setVisibility(View.VISIBLE);
            mNotVipLl.setVisibility(View.GONE);
            mBottomTv.setText("续费会员");

            // The stored time is formatted as the date shown with "到期".
            long time = PrefUtil.getStudentTime();
            mMemberTimeTv.setText(DateUtils.formatDate(time) + "到期");
            if (HfsCommonPref.hasStudent()) {
                mMemberVipTv.setText(HfsCommonPref.getStudentName());
            } else {
                mMemberVipTv.setText("未绑定学生");
            }
            GlideUtil.loadImage(this, HfsCommonPref.getAvatar(), R.drawable.bitmap_student, mUserHeadIv);
            mMineMemberStateIv.setVisibility(View.VISIBLE);
        } else {
            //先显示普通用户
            setupPrivilegePager();

            mTopContainerRlVipNot.setVisibility(View.VISIBLE);
            mTopContainerRlVip.setVisibility(View.GONE);
            mIsVipLl.setVisibility(View.GONE);
            mNotVipLl.setVisibility(View.VISIBLE);
            // A non-zero stored time selects the first non-member case; zero selects the second,
            // which also sets whether the recharge button is enabled.
            long time = PrefUtil.getStudentTime();
            if (time != 0) {
                mBottomTv.setText("开通会员");
                if (HfsCommonPref.hasStudent()) {
                    mMemberVipTv.setText(HfsCommonPref.getStudentName());
                } else {
                    mMemberVipTv.setText("未绑定学生");
                }
                mMineMemberStateIv.setVisibility(View.INVISIBLE);
                GlideUtil.loadImage(this, HfsCommonPref.getAvatar(), R.drawable.bitmap_student, mUserHeadIv);
            } else {
                mIsVipLl.setVisibility(View.GONE);
                mNotVipLl.setVisibility(View.VISIBLE);
                // Enabled only when a student name is stored; an empty name disables it.
                if (HfsCommonPref.getStudentName().isEmpty()) {
                    mMemberRechargeBtnTv.setEnabled(false);
                } else {
                    mMemberRechargeBtnTv.setEnabled(true);
                }
                mMineMemberStateIv.setVisibility(View.INVISIBLE);
                GlideUtil.loadImage(this, HfsCommonPref.getAvatar(), R.drawable.bitmap_student, mUserHeadIv);
                mBottomTv.setText("开通会员");
            }
        }
    }

    @Override
    public void showMemberReview(MemberReview memberReview) {
        // Null reviews leave the previous list on screen.
        if (memberReview != null) {
            showReviews(memberReview);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data, whatever its request or result code, is passed to this
        // screen's caller as RESULT_OK and the screen closes; a result without data keeps it open.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // One intent is prepared for whichever branch needs it; branches that only finish or show
        // a dialog leave it unused.
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.rl_member_center_bottom:
                // 底部开通
                UmengEvent.onEvent(this, "value_hyzx_Bkthy2");
                // Recharge needs a bound student; without one only a tip dialog is shown.
                if (HfsApp.isBindStudent()) {
                    intent.setClass(this, RechargeActivity.class);
                    // Both recharge branches build the same intent: page 0, plus the ad id and
                    // source only when non-empty, so absent values are not sent as nulls.
                    intent.putExtra("extra_page", 0);
                    if (!TextUtils.isEmpty(adId)) {
                        intent.putExtra(AD_ID_EXTRA, adId);
                    }
                    if (!TextUtils.isEmpty(fromSource)) {
                        intent.putExtra("from", fromSource);
                    }
                    BuyMemberPathHelp.savePath(MemberCenterActivity.this, "wd_hyzx_kthy_click");
                    // Started for a result so onActivityResult can forward the outcome.
                    startActivityForResult(intent, 0);
                } else {
                    DialogUtil.showTipDialog(this, "需要先绑定学生才能使用会员功能");
                }
                break;
            case R.id.iv_privilege_list:
                //特权详情
                UmengEvent.onEvent(this, "value_hyzx_Bhytqdb");
                intent.setClass(this, PrivilegeListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_all_review:
                //全部评价
                UmengEvent.onEvent(this, "value_hyzx_Bqbpj");
                intent.setClass(this, UseReviewActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_money:
                //收钱计算
                UmengEvent.onEvent(this, "value_hyzx_Bsqjsq");
                intent.setClass(this, MoneyCalculatorActivity.class);
                startActivity(intent);
                break;
            // The top recharge buttons differ from the bottom bar only in the analytics event and
            // in also calling BuyPathHelp.setCurrentPathAndTrack before opening the page.
            case R.id.tv_to_member_btn:
            case R.id.tv_member_recharge_btn:
                //会员卡
                UmengEvent.onEvent(this, "value_hyzx_Bkthy1");
                if (HfsApp.isBindStudent()) {
                    BuyPathHelp.setCurrentPathAndTrack(MemberCenterActivity.this, "wd_hyzx_kthy_click");
                    intent.setClass(this, RechargeActivity.class);
                    intent.putExtra("extra_page", 0);
                    if (!TextUtils.isEmpty(adId)) {
                        intent.putExtra(AD_ID_EXTRA, adId);
                    }
                    if (!TextUtils.isEmpty(fromSource)) {
                        intent.putExtra("from", fromSource);
                    }
                    BuyMemberPathHelp.savePath(MemberCenterActivity.this, "wd_hyzx_kthy_click");
                    startActivityForResult(intent, 0);
                } else {
                    DialogUtil.showTipDialog(this, "需要先绑定学生才能使用会员功能");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, and views must be bound
        // before initViews and the loads touch them.
        super.onCreate(savedInstanceState);
        setTheme(R.style.student);
        setEventId("wd_hyzx_self_in");
        setContentView(R.layout.activity_member_center);
        ButterKnife.bind(this);
        schoolConfig = PrefUtil.getSchoolConfig();
        recentReviewPresenter = new RecentReviewPresenter(this);
        // Captured once here; onResume writes it back.
        memberPath = BuyMemberPathHelp.getInstance().getPath();
        recentReviewPresenter.loadReview(3);
        // Either extra may be missing, in which case the field holds null.
        adId = getIntent().getStringExtra(AD_ID_EXTRA);
        fromSource = getIntent().getStringExtra("from");
        initViews();
        // Pairs with unregister in onDestroy; onReChargeEvent is delivered through this
        // registration.
        EventBus.getDefault().register(this);
        // When shielded, both dialog callbacks close the screen, and the marquee, payment text and
        // privilege entries are never loaded; the review load and the onResume presenter loads
        // still run.
        if (ShieldUtil.isShield()) {
            OpenVipUtil.showPolicyRestrictedDialogWithMessage(this, false, () -> {
                finish();
                return Unit.INSTANCE;
            }, (DialogInterface dialog) -> {
                finish();
                return Unit.INSTANCE;
            }, "暂不支持使用该功能");
        } else {
            loadMarquee();
            loadPaymentInfo();
            bindVipPrivilegeClicks();
        }
    }

    @Override
    protected void onDestroy() {
        // Also clears both purchase path helpers, so the path captured into memberPath does not
        // outlive this screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BuyPathHelp.getInstance().clearAllPaths();
        BuyMemberPathHelp.getInstance().clearPath();
    }

    /**
     * Delivered on the main thread, so refreshMemberState can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReChargeEvent(ReChargeEvent event) {
        refreshMemberState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the path captured in onCreate each time the screen returns to the foreground.
        if (memberPath != null) {
            BuyMemberPathHelp.savePath(this, memberPath);
        }
        // Both loads run on every resume, including the first one after onCreate.
        wasVip = HfsCommonPref.isMember();
        paymentInfoPresenter.loadPaymentInfo();
        userInfoPresenter.loadMemberUserInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured on gaining focus, when layout has given the containers their heights; the
        // threshold follows whichever top container is visible.
        if (hasFocus) {
            if (mTopContainerRlVip.getVisibility() == View.GONE) {
                scrollThreshold = mTopContainerRlVipNot.getHeight();
            } else {
                scrollThreshold = mTopContainerRlVip.getHeight();
            }
        }
    }

    @Override
    public void showMemberMessage(String message) {
        // Toasts only for an empty message or "-1"; any other message shows nothing.
        if (TextUtils.isEmpty(message) || message.equals("-1")) {
            ToastUtils.showShort(this, "暂无考试");
        }
    }

    @OnClick(R.id.ll_raise_plan)
    void toRaisePlan() {
        UmengEvent.onEvent(this, "value_hyzx_Bcktfmj");
        startActivity(new Intent(this, RaisePlanActivity.class));
    }

    /**
     * The span offsets assume the fixed prefix 已考试 (3 chars) and the middle text 科，累计 (4 chars).
     * With 12 papers and 5 weak points the text reads "已考试12科，累计5...", the first span covers
     * indices 3 to 5 and the second covers 9 to 10, with exclusive ends. Changing the wording
     * means changing these offsets.
     */
    public void showUseInfo(MemberUseInfo memberUseInfo) {
        int attendPaperCount = memberUseInfo.getAttendPaperCount();
        int weakKnowledgeCount = memberUseInfo.getWeakKnowledgeCount();
        spanSummary = new SpannableStringBuilder("已考试" + attendPaperCount + "科，累计" + weakKnowledgeCount + "薄弱知识点，更多学习问题等你来消灭");
        spanSummary.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.r01)), 3
                , 3 + String.valueOf(attendPaperCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanSummary.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.r01)),
                3 + 4 + String.valueOf(attendPaperCount).length(), 3 + 4
                        + String.valueOf(attendPaperCount).length() + String.valueOf(weakKnowledgeCount).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRedTextView.setText(spanSummary);
    }


    /**
     * Inflates a tab view with the given label; resId -1 means no icon, and otherwise the icon
     * gets 5 dp of right padding.
     */
    private View createTabView(final String text, int resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_member_center, null);
        TextView txt_title = (TextView) view.findViewById(R.id.tabtext);
        txt_title.setText(text);
        ImageView img_title = (ImageView) view.findViewById(R.id.tabicon);
        if (resId != -1) {
            img_title.setPadding(0, 0, CommonUtils.dp2px(5.0F), 0);
            img_title.setImageResource(resId);
        }
        return view;
    }

    @Override
    public void showPaymentInfo(RePaymentInfo rePaymentInfo) {
        // Null info is ignored; otherwise it is stored through HfsCommonPref.savePaymentInfo and
        // the member state is then redrawn from preferences.
        if (rePaymentInfo!=null){
            HfsCommonPref.savePaymentInfo(rePaymentInfo);
            refreshMemberState();
        }
    }

    @Override
    public void showMemberUseInfo(MemberUseInfo memberUseInfo) {
        // Forwards the presenter's usage data to the summary text.
        showUseInfo(memberUseInfo);
    }
}
