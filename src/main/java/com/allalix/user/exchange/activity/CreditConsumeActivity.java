/*
 * Shows a screen where the user spends credit points or study coins on one virtual good, uses an
 * owned ticket or a free chance, and routes to recharge, membership or the parent app. onCreate
 * reads the good code and request body from the intent and asks the presenter for the currency
 * balance and, in order, the free-chance info and then the ticket data. Each presenter callback
 * stores its result and calls bindTickets, which derives buyState, hasCost and actionState.
 * updateActionState and updateNeedText then turn those fields into button visibility and price
 * text. Shield mode and parent-client mode hide parts of the layout throughout.
 */
package com.allalix.user.exchange.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.ad.AdContract;
import com.allalix.hfs.ad.AdPresenter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.utils.BuyMemberPathHelp;
import com.allalix.hfs.utils.ParentJumpUtil;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.titlebarfactory.BTitleBarFactory;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.exchange.ConfigInfo;
import com.allalix.user.exchange.fragment.RankAnalysisConsumeFragment;
import com.allalix.user.exchange.presenter.CreditConsumeContract;
import com.allalix.user.exchange.presenter.CreditConsumePresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.FreeChance;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/CreditConsumeActivity")
public class CreditConsumeActivity extends BaseActivity
        implements CreditConsumeContract.View, AdContract.View {
    /**
     * The BUY_* values choose which purchase controls bindTickets exposes and the ACTION_* values
     * choose the main mode; the two sets reuse the same numbers but live in separate fields, so
     * they never collide.
     */
    private static final int BUY_HIDDEN = 0x1;//不显示购买按钮
    private static final int BUY_CREDIT = 0x2;//只显示积分按钮
    private static final int BUY_XUEBI = 0x3;//只显示学币按钮
    private static final int BUY_CREDIT_XUEBI = 0x4;//同时显示积分和学币按钮
    /**
     * The two LACK states are applied after the normal decision and overwrite it, so a shortage
     * always wins over the "which buttons" result.
     */
    public static final int BUY_STUDY_COIN_LACK = 0x5;//购买学币不足
    public static final int BUY_POINT_LACK = 0x6;//购买积分不足
    private static final int ACTION_USE = 0x1;//使用
    private static final int ACTION_BUY = 0x2;//购买
    private static final int ACTION_FREE = 0x3;//免费
    private CreditConsumeContract.Presenter presenter;
    /**
     * The request body from the intent, passed unchanged to presenter.useTicket and to the payment
     * screen; onCreate finishes the screen when it is absent.
     */
    private Serializable exchangeBody;

    @BindView(R2.id.m_title)
    YxTitleContainer mTitle;
    @BindView(R2.id.m_card_name_tv)
    TextView mCardNameTv;
    @BindView(R2.id.m_card_count_tv)
    TextView mCardCountTv;
    @BindView(R2.id.m_buy_card_ly)
    LinearLayout mBuyCardLy;
    @BindView(R2.id.m_credit_count_tv)
    TextView mCreditCountTv;
    @BindView(R2.id.m_xuebi_count_tv)
    TextView mXuebiCountTv;
    @BindView(R2.id.m_need_xuebi_count_tv)
    TextView mNeedXuebiCountTv;
    @BindView(R2.id.m_credit_buy_btn)
    Button mCreditBuyBtn;
    @BindView(R2.id.m_xuebi_buy_btn)
    Button mXuebiBuyBtn;
    @BindView(R2.id.m_immediately_use_btn)
    Button mImmediatelyUseBtn;
    @BindView(R2.id.m_tobe_member_tv)
    TextView mTobeMemberTv;
    @BindView(R2.id.m_member_ly)
    LinearLayout mMemberLy;
    @BindView(R2.id.m_extend_fl)
    FrameLayout mExtendFl;
    @BindView(R2.id.m_free_chance_tv)
    TextView mFreeChanceTv;
    @BindView(R2.id.m_credit_count_rl)
    RelativeLayout mCreditCountRl;
    @BindView(R2.id.m_top_middle_line)
    View mTopMiddleLine;
    @BindView(R2.id.m_xuebi_count_rl)
    RelativeLayout mXuebiCountRl;
    @BindView(R2.id.m_tv_pay_tip)
    TextView mTvPayTip;
    @BindView(R2.id.m_ll_go_parent)
    LinearLayout mLlGoParent;
    @BindView(R2.id.m_ll_consume_head)
    LinearLayout mLlConsumeHead;
    /**
     * Stays null until the presenter's first showTickets call; onActivityResult and
     * showCurrencyInfo check for that before rebinding.
     */
    private CreditTickets tickets;

    /**
     * Starts hidden and is recomputed from the ticket prices and balances on every bindTickets
     * call.
     */
    private int buyState = BUY_HIDDEN;
    /**
     * Only ever moves from ACTION_BUY to ACTION_USE or ACTION_FREE, never back, so once a ticket
     * is owned or a free chance seen the screen stays in use mode.
     */
    private int actionState = ACTION_BUY;
    /**
     * True when at least one of the two prices is positive; the title bar's gift button is shown
     * and handled only while this holds on a student client.
     */
    private boolean hasCost = false;
    private BTitleBarFactory titleBarFactory;
    private boolean isParentClient;
    /**
     * Exists only for the exam-analysis good with ads enabled; showTickets and onAdLoaded skip
     * their fragment work while it is null.
     */
    RankAnalysisConsumeFragment rankAnalysisFragment;
    String examId;
    /**
     * Filled only by initRankAnalysisFragment, so the payment intent carries it just for the
     * exam-analysis flow.
     */
    String adId;
    private FragmentManager fragmentManager;
    private FreeChance freeChance;
    private VirtualGoodCode goodCode;
    private AdPresenter adPresenter;

    @OnClick(R2.id.m_immediately_use_btn)
    public void useCard() {
        UmengEvent.onEvent(this, "jf_gnqtcf_Bljsy");
        // The presenter receives the same good code and body the screen was opened with; any
        // failure comes back through showUseError.
        presenter.useTicket(goodCode, exchangeBody);
    }

    @OnClick(R2.id.m_xuebi_buy_btn)
    public void xuebiBuy() {
        // The coin button does two jobs: in the shortage state it opens the payment screen,
        // otherwise it exchanges directly with the held coins.
        if (buyState == BUY_STUDY_COIN_LACK) {
            //立即购买
            UmengEvent.onEvent(this, "jf_gnqtcf_Bljgm");
            Intent intent = new Intent(this, ConsumePaymentActivity.class);
            if (!TextUtils.isEmpty(adId)) {
                intent.putExtra("ad_id", adId);
            }
            intent.putExtra("goodCode", goodCode);
            intent.putExtra("exchangeBody", exchangeBody);
            // The request code 50000 is matched in onActivityResult, together with result code
            // 50001, to count the purchase.
            startActivityForResult(intent, 50000);
        } else {
            //学币兑换
            UmengEvent.onEvent(this, "jf_gnqtcf_Bxbgm");
            presenter.exchangeByStudyCoin(tickets);
        }
    }

    @OnClick(R2.id.m_credit_buy_btn)
    public void creditBuy() {
        UmengEvent.onEvent(this, "jf_gnqtcf_Bjfgm");
        presenter.exchangeByCredit(tickets);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful payment from the screen started in xuebiBuy counts; adding one to the
        // owned count and rebinding flips actionState to ACTION_USE, because owningCount becomes
        // greater than zero.
        if (requestCode == 50000 && resultCode == 50001 && tickets != null) {
            //持有数量加一
            tickets.setOwningCount(tickets.getOwningCount() + 1);
            bindTickets(tickets);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_consume);
        ButterKnife.bind(this);
        isParentClient = HfsApp.getInstance().isParentClient();
        exchangeBody = getIntent().getSerializableExtra("exchangeBody");
        goodCode = (VirtualGoodCode) getIntent().getSerializableExtra("goodCode");
        // The title bar is set up before the extras are validated, so even a screen about to
        // finish has a working back button.
        titleBarFactory = (BTitleBarFactory) mTitle.getTitleBarFactory();
        titleBarFactory.hideRightButton();
        mTitle.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Gifting needs both a student client and a good with a price; the name sent is
                // whatever bindTickets last put in the card name view.
                if (HfsApp.getInstance().isStudentClient() && hasCost) {
                    UmengEvent.onEvent(getContext(), "jf_gnqtcf_Bgnqtczl");
                    ARouter.getInstance().build("/credit/GiveSelectStudentActivity")
                            .withInt("virtual_good_code", goodCode.getCode())
                            .withString("virtual_good_name", mCardNameTv.getText().toString()).navigation();
                }
            }
        });
        // Without a body or good code nothing can be bought or used, so the screen shows a toast
        // and closes before any presenter or EventBus work.
        if (exchangeBody == null || goodCode == null) {
            showToast("购买信息错误");
            finish();
            return;
        }
        trackGoodClick();
        presenter = new CreditConsumePresenter(this);
        presenter.loadCreditInfo();
        showLoading();

        // When free chances may apply, tickets are not requested here; showFreeChance requests
        // them afterwards, so the free-chance state is known before bindTickets runs.
        if (presenter.canUseTicket(goodCode) && ConfigInfo.isStudentVerified()) {
            presenter.loadFreeChance(goodCode);
        } else {
            presenter.loadTickets(goodCode);
        }
        fragmentManager = getSupportFragmentManager();

        if (goodCode == VirtualGoodCode.FUNCTION_EXAM_ANALYSIS && HfsApp.getInstance().isShowAd()) {
            mExtendFl.setVisibility(View.VISIBLE);
            initRankAnalysisFragment();
        } else {
            mExtendFl.setVisibility(View.GONE);
        }
        // A parent client never shows the points row, and its whole header is hidden in shield
        // mode; a student always sees points, and sees coins only outside shield mode.
        if (isParentClient) {
            mCreditCountRl.setVisibility(View.GONE);
            mTopMiddleLine.setVisibility(View.GONE);
            mXuebiCountRl.setVisibility(View.VISIBLE);
            if (ShieldUtil.isShieldMode()) {
                mLlConsumeHead.setVisibility(View.GONE);
            } else {
                mLlConsumeHead.setVisibility(View.VISIBLE);
            }
        } else {
            mCreditCountRl.setVisibility(View.VISIBLE);
            if (ShieldUtil.isShieldMode()) {
                mXuebiCountRl.setVisibility(View.GONE);
                mTopMiddleLine.setVisibility(View.GONE);
            } else {
                mXuebiCountRl.setVisibility(View.VISIBLE);
                mTopMiddleLine.setVisibility(View.VISIBLE);
            }
        }
        // The membership prompt is hidden for verified students; everyone else gets
        // client-specific colours and a text chosen by whether the good accepts tickets.
        if (ConfigInfo.isStudentVerified()) {
            mMemberLy.setVisibility(View.GONE);
        } else {
            if (isParentClient) {
                mTobeMemberTv.setTextColor(this.getResources().getColor(R.color.y07));
                mXuebiBuyBtn.setBackgroundResource(R.drawable.bg_button_buy_parent);
                mCreditBuyBtn.setBackgroundResource(R.drawable.bg_button_buy_parent);
            } else {
                mXuebiBuyBtn.setBackgroundResource(R.drawable.bg_button_buy_student);
                mCreditBuyBtn.setBackgroundResource(R.drawable.bg_button_buy_student);
                mTobeMemberTv.setTextColor(this.getResources().getColor(R.color.r01));
            }
            if (ShieldUtil.isShieldMode()) {
                mMemberLy.setVisibility(View.GONE);
            } else {
                mMemberLy.setVisibility(View.VISIBLE);
            }
            if (presenter.canUseTicket(goodCode)) {
                if (isParentClient) {
                    mTobeMemberTv.setText("了解更多会员功能");
                } else {
                    mTobeMemberTv.setText(R.string.consume_bottom_credit_tip);
                }
            } else {
                mTobeMemberTv.setText(R.string.consume_bottom_member_tip);
            }
        }
        // Registered last so only a screen that passed validation receives ReChargeEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    void initRankAnalysisFragment() {
        String examId = "";
        // The exam id and ad id come only from an ExchangeServiceReq body; for any other body type
        // the fragment is created with an empty exam id.
        if (exchangeBody instanceof ExchangeServiceReq) {
            examId = ((ExchangeServiceReq) exchangeBody).getParams().getExamId();
            this.examId = examId;
            adId = ((ExchangeServiceReq) exchangeBody).getParams().getAdId();
        }
        // Looking up by tag reuses a fragment the FragmentManager already restored, for example
        // after recreation, instead of adding a second one into the same container.
        rankAnalysisFragment =
                (RankAnalysisConsumeFragment) fragmentManager.findFragmentByTag("RankAnalysisConsumeFragment");
        if (rankAnalysisFragment == null) {
            rankAnalysisFragment = RankAnalysisConsumeFragment.newInstance(examId);
            fragmentManager.beginTransaction().add(mExtendFl.getId(), rankAnalysisFragment, "RankAnalysisConsumeFragment").commitAllowingStateLoss();
            // Running the pending transaction at once attaches the fragment immediately, so later
            // calls such as setCreditTickets reach an added fragment.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReChargeEvent(ReChargeEvent event) {
        // Only a recharge event of type "vip" closes this screen; other recharge types leave it
        // open.
        if (TextUtils.equals(event.getType(), "vip")) {
            // 关掉自己
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances are reread from ConfigInfo each time the screen returns to the front, for
        // example back from the recharge screen; the points figure comes from getStudentFlag, the
        // same value bindTickets compares prices against.
        if (!isParentClient) {
            mCreditCountTv.setText("积分：" + ConfigInfo.getStudentFlag());
        }
        if (!ShieldUtil.isShieldMode()) {
            mXuebiCountTv.setText("学币：" + CommonUtils.formatFloat(ConfigInfo.getXuebiBalance()));
        }
    }

    /**
     * Logs one analytics event per good code shown; codes without a case log nothing.
     */
    private void trackGoodClick() {
        switch (goodCode) {
            case FUNCTION_EXAM_ANALYSIS:
                //考后统计分析
                UmengEvent.onEvent(this, "jf_gnqtcf_Ppmfx");
                break;
            case FUNCTION_CUOTIBEN_UNLOCK:
                //错题本解锁
                UmengEvent.onEvent(this, "jf_gnqtcf_Pctb");
                break;
            case FUNCTION_EXAM_PK:
                UmengEvent.onEvent(this, "jf_gnqtcf_Pcjpk");
                break;
            case FUNCTION_SIMULATION:
                //模拟成绩
                UmengEvent.onEvent(this, "jf_gnqtcf_Pmncj");
                break;
            case FUNCTION_CROSS:
                UmengEvent.onEvent(this, "jf_gnqtcf_Pbjcy");
                break;
            case FUNCTION_XUEBA_ANSWER:
                //学霸答疑本功能
                UmengEvent.onEvent(this, "jf_gnqtcf_Pxbda");
                break;
            case FUNCTION_SPECIFIC_PRACTICE:
                //针对练习
                UmengEvent.onEvent(this, "jf_gnqtcf_Pznlx");
                break;
            case FUNCTION_KNOWLEDGE_PRACTICE:
                UmengEvent.onEvent(this, "jf_gnqtcf_Ptbxlx");
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.m_tobe_member_tv)
    public void tobeMember() {
        // Each case logs analytics and, for some codes, calls BuyMemberPathHelp with a
        // code-specific tag; whatever the code, the method then opens the recharge screen.
        switch (goodCode) {
            case FUNCTION_EXAM_ANALYSIS:
                //考后统计分析
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bpmfx");
                BuyMemberPathHelp.checkPathEmpty(this, "ks_gmym_cwhyjs_click");
                break;
            case FUNCTION_CUOTIBEN_UNLOCK:
                BuyMemberPathHelp.checkPathEmpty(this,"ctb_gmym_cwhyjs_click");
                break;
            case FUNCTION_EXAM_PK:
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bcjpk");
                break;
            case FUNCTION_SIMULATION:
                //模拟成绩
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bmncj");
                break;
            case FUNCTION_CROSS:
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bbjcy");
                break;
            case FUNCTION_XUEBA_ANSWER:
                //学霸答疑本功能
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bxbda");
                break;
            case FUNCTION_SPECIFIC_PRACTICE:
                //针对练习
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bznlx");
                BuyMemberPathHelp.checkPathEmpty(this,"znlx_gmym_cwhyjs_click");
                break;
            case FUNCTION_KNOWLEDGE_PRACTICE:
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Bzsdlx");
                BuyMemberPathHelp.checkPathEmpty(this,"tbx_gmym_cwhyjs_click");
                break;
            case FUNCTION_PAPER_STATISTICS_ANALYSIS:
                //试卷报告分析
                UmengEvent.onEvent(this, "jf_gnqtcf_cwhy_Btjfx");
                BuyMemberPathHelp.checkPathEmpty(this,"ks_gmym_cwhyjs_click");
                break;
            case FUNCTION_EXAM_GOSSIP:
                BuyMemberPathHelp.checkPathEmpty(this,"bgbg_gmym_cwhyjs_click");
                break;
            default:
                break;
        }
        ARouter.getInstance().build("/user/activity/RechargeActivity").navigation();
    }

    @OnClick(R2.id.m_go_parent_btn)
    public void goParent() {
        // In shield mode the interception check can stop the jump before any event is logged.
        if (ShieldUtil.isShieldIntercepted(this)) return;
        UmengEvent.onEvent(this, "jf_gnjtcf_jfbzqdh");
        ParentJumpUtil.jumpToParentApp(this);
    }

    @OnClick(R2.id.m_earn_xuebi)
    public void earnXuebi() {
        UmengEvent.onEvent(this, "jf_gnqtcf_Bcxb");
        ARouter.getInstance().build("/user/activity/RechargeActivity").withInt("extra_page", 1).navigation();
    }

    @OnClick(R2.id.m_earn_credit)
    public void earnCredit() {
        // Only logs the click; nothing is opened.
        UmengEvent.onEvent(this, "jf_gnqtcf_Bzjf");
    }

    @Override
    public void showTickets(CreditTickets tickets) {
        this.tickets = tickets;
        bindTickets(tickets);
        //广告
        if (goodCode == VirtualGoodCode.FUNCTION_EXAM_ANALYSIS && rankAnalysisFragment != null) {
            adPresenter = new AdPresenter(this);
            adPresenter.loadAds(504);
            rankAnalysisFragment.setCreditTickets(tickets);
        }
    }

    /**
     * Recomputes the whole purchase state from one ticket object and the current ConfigInfo
     * balances, then redraws; callers run it again after balances or the owned count change.
     */
    private void bindTickets(CreditTickets tickets) {
        // An empty ticket name falls back to the good code's own name.
        if (TextUtils.isEmpty(tickets.getName())) {
            mCardNameTv.setText(goodCode.getName());
        } else {
            mCardNameTv.setText(tickets.getName());
        }

        int owningCount = tickets.getOwningCount();
        int pointCost = tickets.getPointCost();
        float studyCoinCostFloat = tickets.getStudyCoinCostFloat();
        mCardCountTv.setText(String.valueOf(owningCount));
        if (owningCount > 0) {
            actionState = ACTION_USE;
        }
        hasCost = true;
        // Decision by price, for example: points 0 and coins 2.5 gives BUY_XUEBI; points 100 and
        // coins 0 gives BUY_CREDIT for a student but BUY_HIDDEN for a parent; both positive gives
        // BUY_CREDIT_XUEBI for a student and BUY_XUEBI for a parent.
        if (pointCost <= 0 && studyCoinCostFloat <= 0) {
            //积分学币均不可兑换
            hasCost = false;
            buyState = BUY_HIDDEN;
        } else if (pointCost <= 0 && studyCoinCostFloat > 0) {
            //仅学币可兑换
            buyState = BUY_XUEBI;
        } else if (pointCost > 0 && studyCoinCostFloat <= 0) {
            //仅积分可兑换
            if (isParentClient) {
                //家长端不显示购买按钮
                buyState = BUY_HIDDEN;
            } else {
                buyState = BUY_CREDIT;
            }
        } else if (pointCost > 0 && studyCoinCostFloat > 0) {//均可兑换
            if (isParentClient) {
                //家长端只可学币兑换
                buyState = BUY_XUEBI;
            } else {
                //均可兑换
                buyState = BUY_CREDIT_XUEBI;
            }
        }
        //学生端且可兑换时，标题栏展示赠送功能
        if (HfsApp.getInstance().isStudentClient() && hasCost){
            titleBarFactory.showRightButton();
        }else {
            titleBarFactory.hideRightButton();
        }
        //学币不足（学币兑换）
        float xuebiBalance = ConfigInfo.getXuebiBalance();
        // The coin shortage applies only to exam analysis: cost 3.0 against balance 2.0 gives
        // BUY_STUDY_COIN_LACK, which makes the coin button open the payment screen.
        if (goodCode == VirtualGoodCode.FUNCTION_EXAM_ANALYSIS && studyCoinCostFloat > xuebiBalance) {
            buyState = BUY_STUDY_COIN_LACK;
        }
        // Checked after the coin shortage, so for a student it wins: cost 100 against 50 points
        // gives BUY_POINT_LACK even when coins were also short; the specific-practice good and
        // parent clients are exempt.
        if (!isParentClient && goodCode != VirtualGoodCode.FUNCTION_SPECIFIC_PRACTICE && pointCost > ConfigInfo.getStudentFlag()) {
            //积分不足
            buyState = BUY_POINT_LACK;
        }

        // actionState must be settled before updateNeedText, because the point-shortage text reads
        // it to decide whether to hide the free-chance line.
        updateActionState();
        updateNeedText(pointCost, studyCoinCostFloat);
    }

    @Override
    public void showFreeChance(FreeChance freeChance) {
        this.freeChance = freeChance;
        // A null result or a total of zero leaves the free-chance line hidden and the mode
        // unchanged.
        if (this.freeChance != null) {
            int totalFreeChance = freeChance.getTotalFreeChance();
            int leftFreeChance = freeChance.getLeftFreeChance();
            if (totalFreeChance > 0) {
                String freeChanceText = "";
                if (ShieldUtil.isShieldMode()) {
                    freeChanceText = String.format("今日剩余%1$s次赠送次数", leftFreeChance);
                } else {
                    freeChanceText = String.format("尊敬的会员：今日剩余%1$s次免费次数", leftFreeChance);
                }
                // Example: total 3 and left 1 adds a note that the count resets to 3 tomorrow; at
                // left 3 nothing is added.
                if (leftFreeChance < totalFreeChance) {
                    freeChanceText += String.format("，明天自动恢复为%1$s次", totalFreeChance);
                }
                mFreeChanceTv.setVisibility(View.VISIBLE);
                mFreeChanceTv.setText(freeChanceText);
                // This runs before any ticket is bound, so if no free chance is left the default
                // BUY_HIDDEN state briefly hides the buy controls until tickets arrive.
                updateActionState();
            }
        }
        // Tickets are always requested next, even when the free-chance result was null or empty.
        presenter.loadTickets(goodCode);
    }

    @Override
    public void showCurrencyInfo(int points, float studyCoin) {
        if (!isParentClient) {
            mCreditCountTv.setText("积分：" + points);
        }
        if (!ShieldUtil.isShieldMode()) {
            mXuebiCountTv.setText("学币：" + CommonUtils.formatFloat(studyCoin));
        }
        // 票券可能尚未加载
        if (tickets != null) {
            bindTickets(tickets);
        }
    }

    @Override
    public void showStudyCoinInsufficient() {
        DialogUtil.createBuilder(this, "您持有的学币不足，是否去充值学币？")
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.go_recharge,
                        (di, i) -> ARouter
                                .getInstance()
                                .build("/user/activity/RechargeActivity")
                                .withInt("extra_page", 1)
                                .navigation())
                .create()
                .show();
    }

    @Override
    public void showCreditInsufficient() {
        showToast("您的积分不足");
    }

    @Override
    public void showExchangeSuccess() {
        startActivity(new Intent(this, ConsumeExchangeSuccessActivity.class));
        // Counts the exchange locally instead of reloading, which moves the screen into use mode
        // through bindTickets.
        tickets.setOwningCount(tickets.getOwningCount() + 1);
        bindTickets(tickets);
    }

    @Override
    public void showUseError(YxHttpResult error) {
        Intent intent = new Intent();
        intent.putExtra("yxHttpResult", error);
        // The error is handed back to the caller under the key "yxHttpResult" with RESULT_OK, and
        // the screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAdLoaded(List<AdData> adDataList, int adPosition) {
        // Only position 504 is handled, and only the first ad of a non-empty list feeds both the
        // fragment's ad data and its banner image.
        if (adPosition == 504 && adDataList != null && adDataList.size() > 0) {
            if (rankAnalysisFragment != null) {
                rankAnalysisFragment.setAdData(adDataList.get(0));
                rankAnalysisFragment.loadBanner(adDataList.get(0).getPicUrl());
            }
        }
    }

    @Override
    public void onEmptyAction(int adPosition) {
    }

    @Override
    public void showError(String err) {
        super.showMessage(err, false);
    }

    void updateActionState() {
        // A free chance overrides both buy and use modes, but only while at least one remains:
        // total 3 and left 0 keeps the previous mode.
        if (presenter.canUseTicket(goodCode) && freeChance != null) {
            int totalFreeChance = freeChance.getTotalFreeChance();
            int leftFreeChance = freeChance.getLeftFreeChance();
            if (totalFreeChance > 0 && leftFreeChance > 0) {
                actionState = ACTION_FREE;
            }
        }
        // ACTION_USE and ACTION_FREE share one button that calls useCard; only ACTION_BUY falls
        // through to the buyState-driven controls.
        switch (actionState) {
            case ACTION_USE:
                mBuyCardLy.setVisibility(View.GONE);
                mImmediatelyUseBtn.setVisibility(View.VISIBLE);
                mTvPayTip.setVisibility(View.GONE);
                mImmediatelyUseBtn.setText("立即使用");
                break;
            case ACTION_BUY:
                updateBuyButtons();
                break;
            case ACTION_FREE:
                mBuyCardLy.setVisibility(View.GONE);
                mImmediatelyUseBtn.setVisibility(View.VISIBLE);
                mTvPayTip.setVisibility(View.GONE);
                if (ShieldUtil.isShieldMode()) {
                    mImmediatelyUseBtn.setText("立即使用");
                } else {
                    mImmediatelyUseBtn.setText("免费使用");
                }
                break;
            default:
        }
    }

    /**
     * 积分兑换与学币兑换的显示情况
     */
    void updateBuyButtons() {
        // Each case sets the row and the use button itself, except BUY_POINT_LACK, which shows the
        // go-parent row and leaves the use button as it was.
        switch (buyState) {
            case BUY_HIDDEN:
                mBuyCardLy.setVisibility(View.GONE);
                mImmediatelyUseBtn.setVisibility(View.GONE);
                break;
            case BUY_CREDIT://只显示积分按钮
                mBuyCardLy.setVisibility(View.VISIBLE);
                mImmediatelyUseBtn.setVisibility(View.GONE);
                mCreditBuyBtn.setVisibility(View.VISIBLE);
                mXuebiBuyBtn.setVisibility(View.GONE);
                break;
            case BUY_XUEBI://只显示学币按钮
                mBuyCardLy.setVisibility(View.VISIBLE);
                mImmediatelyUseBtn.setVisibility(View.GONE);
                mCreditBuyBtn.setVisibility(View.GONE);
                mXuebiBuyBtn.setVisibility(View.VISIBLE);
                break;
            case BUY_CREDIT_XUEBI://同时显示积分和学币按钮
                mBuyCardLy.setVisibility(View.VISIBLE);
                mImmediatelyUseBtn.setVisibility(View.GONE);
                mCreditBuyBtn.setVisibility(View.VISIBLE);
                mXuebiBuyBtn.setVisibility(View.VISIBLE);
                break;
            case BUY_STUDY_COIN_LACK:
                mBuyCardLy.setVisibility(View.VISIBLE);
                mImmediatelyUseBtn.setVisibility(View.GONE);
                mCreditBuyBtn.setVisibility(View.GONE);
                mXuebiBuyBtn.setVisibility(View.VISIBLE);
                mXuebiBuyBtn.setText("立即购买");
                break;
            case BUY_POINT_LACK:
                mLlGoParent.setVisibility(View.VISIBLE);
                mBuyCardLy.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Exam analysis always labels the coin button "立即购买", whatever the state.
        if (goodCode == VirtualGoodCode.FUNCTION_EXAM_ANALYSIS) {
            mXuebiBuyBtn.setText("立即购买");
        }
        // Applied after the switch so shield mode wins: the coin button is always hidden, and a
        // parent client loses the whole buy row in favour of the payment tip.
        if (ShieldUtil.isShieldMode()) {
            mXuebiBuyBtn.setVisibility(View.GONE);
            if (isParentClient) {
                mBuyCardLy.setVisibility(View.GONE);
                mTvPayTip.setVisibility(View.VISIBLE);
            }
        }
    }

    void updateNeedText(int pointsCost, float studyCoinCost) {
        // The price text follows buyState: for example, points 100 and coins 2.5 in
        // BUY_CREDIT_XUEBI gives "积分 100 或 学币 2.5", and shield mode drops the coin part.
        switch (buyState) {
            case BUY_HIDDEN://不显示购买按钮
                mNeedXuebiCountTv.setText("不可兑换");
                break;
            case BUY_CREDIT:// 只显示积分按钮
                mNeedXuebiCountTv.setText("积分 " + pointsCost);
                break;
            case BUY_XUEBI:// 只显示学币按钮
            case BUY_STUDY_COIN_LACK:
                mNeedXuebiCountTv.setText("学币 " + CommonUtils.formatFloat(studyCoinCost));
                if (ShieldUtil.isShieldMode()) {
                    mNeedXuebiCountTv.setVisibility(View.GONE);
                }
                break;
            case BUY_CREDIT_XUEBI:// 同时显示积分和学币按钮
                StringBuilder builder = new StringBuilder();
                builder.append("积分 ").append(pointsCost);
                if (!ShieldUtil.isShieldMode()) {
                    builder.append(" 或 ").append("学币 ").append(CommonUtils.formatFloat(studyCoinCost));
                }
                mNeedXuebiCountTv.setText(builder.toString());
                break;
            case BUY_POINT_LACK:
                mNeedXuebiCountTv.setText("积分 " + pointsCost);
                // The free-chance line is hidden only in buy mode; in use or free mode it stays as
                // showFreeChance set it.
                if (actionState == ACTION_BUY) {
                    mFreeChanceTv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // For a parent client in shield mode this overrides every case above: the price line
        // always reads "不可兑换" and the free-chance line is hidden.
        if (ShieldUtil.isShieldMode() && isParentClient) {
            mNeedXuebiCountTv.setVisibility(View.VISIBLE);
            mNeedXuebiCountTv.setText("不可兑换");
            mFreeChanceTv.setVisibility(View.GONE);
        }
    }

}
