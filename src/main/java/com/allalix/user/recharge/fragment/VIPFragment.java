/*
 * Lets a user pick one of the memberships passed in its arguments, optionally bundled with that
 * membership's attached good, then applies a stored coupon and an optional study-coin deduction to
 * show the payable price and sends a pay request. onCreate reads the arguments and builds a
 * ReChargeSubPresenter, onCreateView binds the views and pay-method rows, and onActivityCreated
 * builds the list adapter, picks the initial item and wires the remaining handlers, so the code
 * depends on that order. The presenter answers through showCoupons, which stores coupons in
 * RedPacketImpl and re-prices, and showPaymentResult, which finishes the order directly or hands
 * it to PayIml for the method held in mPayWay. Selection state lives in mSelectedGood,
 * mIsCombination and mCoupon, and changes to them are followed by a call to updatePriceView.
 */
package com.allalix.user.recharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.button.YxButton;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.api.PayIml;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.membercenter.enums.UseStudyCoin;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.ReChargeSubPresenter;
import com.allalix.hfs.room.student.impl.RedPacketImpl;
import com.allalix.hfs.utils.BuyMemberPathHelp;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.FullyLinearLayoutManager;
import com.allalix.user.R;
import com.allalix.user.member.activity.PrivilegeListActivity;
import com.allalix.user.recharge.activity.ChoiceRedPacketActivity;
import com.allalix.user.recharge.activity.FudaoIntroduceActivity;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.user.recharge.adapter.GoodListAdapter;
import com.allalix.user.recharge.adapter.VipPayIconAdapter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListSortUtils;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.request.VoSendCombinationPayReq;
import com.allalix.yxrequest.payments.request.VoSendPayReq;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 *
 * 说明:  会员界面
 *
 */

public class VIPFragment extends BaseFragment implements PaymentContract.ReChargeSubView{

    /**
     * Request code for ChoiceRedPacketActivity; onActivityResult matches it to read the chosen
     * coupon.
     */
    private static final int REQUEST_CODE_RED_PACKET = 2;
    public static final String ARG_MEMBERSHIP = "arg_membership";
    public static final String ARG_GOOD_NO = "";
    public static final String GOOD_TYPE_VIP_KEY = "good_type_vip";
    public static final String EXTRA_COURSE_ID = "extra_courseId";
    /**
     * Request code for FudaoIntroduceActivity; an OK result turns on the combination selection.
     */
    private static final int REQUEST_CODE_FUDAO_INTRODUCE = 100;

    private BaseActivity mActivity;
    private   RechargeActivity  mRechargeActivity;
    private ReChargeSubPresenter mPresenter;
    /**
     * Chosen pay method: -1 means none picked, which blocks the confirm button; 14 is set by the
     * rlWeixin row and goes to wxPay, 111 by the rlZhifubao row, and any value other than 14 takes
     * the aliPay path in showPaymentResult.
     */
    private int mPayWay = -1;
    private String mArgGoodNo;
    /**
     * Filled from the fragment arguments; if it is empty, onActivityCreated returns before wiring
     * the list, the confirm button and the price view.
     */
    private List<GoodList.Memberships> mMemberships = new ArrayList<>();
    private View mRootView;
    private int[] mPayIconRes;
    private String[] mPayIconNames;

    @BindView(R.id.iv_top_banner)
    ImageView mIvTopBanner;
    @BindView(R.id.tv_tip_member)
    TextView mTvTipMember;
    @BindView(R.id.tv_more_prerogative)
    TextView mTvMorePrerogative;
    @BindView(R.id.tv_agree_vip)
    TextView mTvAgreeVip;
    @BindView(R.id.tv_tiaokuan)
    TextView mTvTiaokuan;
    @BindView(R.id.tv_vip_xuebi)
    TextView mTvVipXuebi;
    @BindView(R.id.tv_red_packet)
    TextView mTvRedPacket;
    @BindView(R.id.tv_pay_queren)
    YxButton mTvPayQueren;
    @BindView(R.id.rl_vip_xuebi)
    RelativeLayout mRlVipXuebi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_actual_pay_price)
    TextView tvActualPayPrice;
    @BindView(R.id.cbZhifubao)
    CheckBox cbZhifubao;
    @BindView(R.id.cbWeixin)
    CheckBox cbWeixin;
    @BindView(R.id.cb_vip_xuebi)
    CheckBox mCbVipXuebi;
    @BindView(R.id.rlWeixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rlZhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_red_packet)
    RelativeLayout mRlRedPacket;
    @BindView(R.id.lv_content)
    RecyclerView mLvContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private GoodListAdapter mGoodListAdapter;
    /**
     * Starts as an empty Memberships so updatePriceView can run before onActivityCreated picks a
     * real item, for example when the study-coin box changes.
     */
    private GoodList.Memberships mSelectedGood = new GoodList.Memberships();
    /**
     * Coupon applied to the current price; null means no coupon deduction.
     */
    private Coupons mCoupon;
    /**
     * Last payment data from the server, kept so payWithResult can hand it to wxPay.
     */
    private PaymentsResult mPaymentsResult;
    private String  mCourseId;
    private String mEventName;

    /**
     * When true, prices add the attached good's cost and submitPayment sends a
     * VoSendCombinationPayReq instead of a VoSendPayReq.
     */
    private boolean mIsCombination; //是否选择的组合商品

    /**
     * Saves a non-null list into RedPacketImpl, then re-picks the coupon for the selected
     * membership from that store and re-prices; a null list skips the save but still re-picks from
     * what was stored earlier.
     */
    private void handleCoupons(List<Coupons> coupons){
        if(coupons != null){
            RedPacketImpl.instance.saveCoupons(coupons);
        }

        mCoupon = findCoupon(Good.MEMBERSHIP.getValue(),mSelectedGood.getNo());
        updatePriceView();
    }

    /**
     * Builds a PayIml whose callbacks route to the host: success logs mEventName when present and
     * calls submitPayment("vip"), the order-list callback opens the order list, and failure opens
     * the failure page. Each lambda returns Unit.INSTANCE because the setters take Kotlin
     * functions, and the cast requires the host to be a RechargeActivity.
     */
    private PayIml createPayImpl() {
        RechargeActivity context = (RechargeActivity)getActivity();
        return new PayIml().setOnSuccess( () -> {

            if(!TextUtils.isEmpty(mEventName)){
                UmengEvent.onEvent(context, mEventName);
            }
            context.submitPayment("vip");
            return Unit.INSTANCE;
        }).setOnOrderList(() -> {
            context.openOrderList();
            return Unit.INSTANCE;
        }).setOnFailed( () -> {
            context.openPayFailed();
            return Unit.INSTANCE;
        });
    }


    /**
     * Called only from onActivityCreated, and only when the host supplied no coupon.
     */
    private void requestPaymentInfo() {
        mPresenter.loadRechargeOptions();
    }


    /**
     * Only reached from showPaymentResult after it stored the result and mPayWay is 14.
     */
    private void payWithResult() {
        RechargeActivity context = (RechargeActivity)getActivity();
        createPayImpl().wxPay(mPaymentsResult,context);
    }

    /**更新界面金额显示*/
    private void updatePriceView() {
        // The base price is the membership cost, plus the attached good's cost only when the
        // combination is on and an attached good exists; attachCost is kept for the struck-out
        // price.
        float price = mSelectedGood.getCost();
        float attachCost = 0f;
        if(mIsCombination){
            GoodList.FudaoLeadBean fudaoLeadBean = mSelectedGood.getAttchGood();
            if(fudaoLeadBean!=null){
                attachCost = fudaoLeadBean.getCost();
                price = mSelectedGood.getCost() + fudaoLeadBean.getCost();
            }
        }
        // Any discountType other than 2 is a fixed amount, e.g. value 10 takes 10 off; type 2 is a
        // rate, so value 0.8 on a price of 100 takes (1 - 0.8) * 100 = 20 off, and a rate of 1 or
        // more takes nothing.
        float totalCouponDeduct = mCoupon!=null?
                (mCoupon.getDiscountType()!= 2?
                        mCoupon.getDiscountValue() :( mCoupon.getDiscountValue() < 1? (1 - mCoupon.getDiscountValue()) * price :0)):0.0f;

        String couponPriceStr;
        // Only a positive deduction is formatted to two decimals for the red-packet row.
        if(totalCouponDeduct<=0){
            couponPriceStr = "";
            mTvRedPacket.setText(couponPriceStr);
        }else {
            couponPriceStr = "" + CommonUtils.formatDecimal(totalCouponDeduct, 2) + "";
            mTvRedPacket.setText(couponPriceStr);
        }



        //减去优惠
        price = price - totalCouponDeduct;
        // A coupon larger than the price floors the payable amount at zero, e.g. a fixed 30 on a
        // price of 20 gives 0.
        if(price<=0){
            price = 0.0f;
        }

        // Study-coin balance from preferences; the checkbox is enabled only while it is positive.
        float xuebi = HfsCommonPref.getStudyCoin();

        if(xuebi>0){
            mCbVipXuebi.setEnabled(true);
            // The coin deduction never exceeds the remaining price, e.g. price 30 with a balance
            // of 50 deducts 30 and leaves 0; it is subtracted only while the box is checked, and
            // it is also added to totalCouponDeduct so the struck-out price appears.
            float deduct  = Math.min(price, xuebi);
            mTvVipXuebi.setText(getString(R.string.xuebi_balance_count, CommonUtils.formatNumber(xuebi)) +
                    getString(R.string.xuebi_as_money_count,CommonUtils.formatNumber(deduct)));
            //减去学币抵扣
            if (mCbVipXuebi.isChecked()) {
                totalCouponDeduct += deduct;
                price -= deduct;
            }
        } else {
            mCbVipXuebi.setEnabled(false);
            mTvVipXuebi.setText(getString(R.string.xuebi_balance_count,
                    CommonUtils.formatNumber(xuebi)));
        }
        // Hidden unless a branch below shows the pre-discount price.
        tvPrice.setVisibility(View.GONE);
        // Without an original price, the struck-out value is cost plus attached cost and shows
        // only when some deduction applied; with one, original plus attached cost is always struck
        // out.
        if (mSelectedGood.getOriginal() <= 0) { //没有原价
            if (totalCouponDeduct > 0) { //有优惠价
                String originalPrice = "" + CommonUtils.formatDecimal(mSelectedGood.getCost() + attachCost, 2);
                String afterDiscountPrice = "" + CommonUtils.formatDecimal(price > 0 ? price : 0, 2);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(originalPrice);
                setPriceSpan(afterDiscountPrice, tvActualPayPrice);
            } else {
                String decimal = "" + CommonUtils.formatDecimal(price > 0 ? price : 0, 2);
                setPriceSpan(decimal, tvActualPayPrice);
            }
        } else {
            String originalPrice = "" +CommonUtils.formatDecimal(mSelectedGood.getOriginal() + attachCost,2);
            String afterDiscountPrice = "" +CommonUtils.formatDecimal(price > 0 ? price : 0,2);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(originalPrice);
            setPriceSpan(afterDiscountPrice,tvActualPayPrice);
        }
    }

    /**
     * Checks at most one pay box to match mPayWay and saves the choice under GOOD_TYPE_VIP_KEY,
     * which onActivityCreated reads back next time.
     */
    private void updatePayTypeSelection() {
        cbWeixin.setChecked(mPayWay == 14);
        cbZhifubao.setChecked(mPayWay == 111);
        HfsCommonPref.setPayThrough(mPayWay,GOOD_TYPE_VIP_KEY);
    }

    /**
     * Fixed banner image and texts, set once from onCreateView.
     */
    private void initBannerText(){
        mIvTopBanner.setImageResource(R.drawable.rech_img_hytq_dd);
        mTvTipMember.setText("优学会员专享");
        mTvMorePrerogative.setText("点击查看更多会员专享");
    }

    /**
     * Reached only when showPaymentResult found a non-empty alipayArg.
     */
    private void payByAlipay(final String alipayArg) {
        RechargeActivity context = (RechargeActivity)  getActivity();
        createPayImpl().aliPay(alipayArg,context);
    }

    /** 打开红包选择页面 */
    public void openRedPacketChoice() {
        UmengEvent.onEvent(getActivity(), "");
        Intent intent = new Intent(getActivity(), ChoiceRedPacketActivity.class);
      // A single membership sends its number, the membership type, the current coupon and its
      // cost; a combination sends the combination type and the summed cost, the cost only when an
      // attached good exists. The pick returns through onActivityResult.
      if(!mIsCombination){
          intent.putExtra(ChoiceRedPacketActivity.GOOD_NO_KEY,mSelectedGood.getNo());
          intent.putExtra("fragment_good_type", Good.MEMBERSHIP.getValue());
          intent.putExtra("red_packet_key",mCoupon);
          intent.putExtra("red_cost",(float)mSelectedGood.getCost());
      }else {
          intent.putExtra("fragment_good_type",Good.COMBINATION_GOOD.getValue());
          GoodList.FudaoLeadBean fudaoLeadBean = mSelectedGood.getAttchGood();
          if(fudaoLeadBean!=null){
              intent.putExtra("red_cost",(float) (mSelectedGood.getCost() + fudaoLeadBean.getCost()));
          }
      }
        startActivityForResult(intent, REQUEST_CODE_RED_PACKET);
    }

    /** 点击充值条款 */
    public void openTermsPage() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", Constants.getH5Url("#/recharge?main=0"));
        startActivityWithEvent(intent, "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (ListUtils.isEmpty(mMemberships)) {
            return;
        }
        mRechargeActivity = ((RechargeActivity)getActivity());
        mGoodListAdapter = new GoodListAdapter(getActivity());
        mGoodListAdapter.setData(mMemberships);
        mLvContent.setFocusable(false);
        mLvContent.setNestedScrollingEnabled(false);
        mLvContent.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mLvContent.setAdapter(mGoodListAdapter);
        // A plain item click leaves combination mode, unchecks the lead box and prices the tapped
        // membership with its own coupon.
        mGoodListAdapter.setOnItemClickListener((view, position) -> {
                    mIsCombination = false;
                    mGoodListAdapter.setLeadChecked(false);
                    mGoodListAdapter.setSelectedIndex(position);
                    mSelectedGood = mGoodListAdapter.getItem(position);
                    if (mSelectedGood != null) {
                        mCoupon = findCoupon(Good.MEMBERSHIP.getValue(), mSelectedGood.getNo());
                        updatePriceView();
                    }
                });

        //组合套餐点击
        mGoodListAdapter.setSecondClickListener(new GoodListAdapter.OnSecondClickListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {
                // Toggling the lead box also selects that row; checked looks up a combination
                // coupon, unchecked the row's membership coupon.
                mSelectedGood = mGoodListAdapter.getItem(position);
                mIsCombination = isChecked;
                if(mIsCombination){
                    mCoupon = findCoupon(Good.COMBINATION_GOOD.getValue(),"");
                }else {
                    mCoupon = findCoupon(Good.MEMBERSHIP.getValue(),mSelectedGood.getNo());
                }
                updatePriceView();
            }

            @Override
            public void onClick() {
                // An OK result from this page checks the lead box through onActivityResult.
                Intent intent = new Intent(getActivity(),FudaoIntroduceActivity.class);
                startActivityForResult(intent,REQUEST_CODE_FUDAO_INTRODUCE);
            }
        });
        // A coupon handed in by the host decides the initial row; without one, the first
        // membership is selected with its stored coupon and recharge options are requested.
        Coupons bundleCoupon = ((RechargeActivity)getActivity()).getCoupons();
        if (bundleCoupon == null) {
            mSelectedGood = mMemberships.get(0);
            mGoodListAdapter.setSelectedIndex(0);
            mCoupon = findCoupon(Good.MEMBERSHIP.getValue(),mSelectedGood.getNo());
            requestPaymentInfo();
        } else {
            int position = 0;
            if (bundleCoupon.getGoodType() == Good.MEMBERSHIP.getValue()) { //选出优惠券对应的商品
                for (int i = 0; i < mMemberships.size(); i++) {
                    // Picks the first membership whose number matches the coupon, or the first row
                    // if the coupon names no good; only a match applies the coupon, otherwise row
                    // 0 is selected and this branch sets no coupon.
                    if (mMemberships.get(i).getNo().equals(bundleCoupon.getGoodNo()) || TextUtils.isEmpty(bundleCoupon.getGoodNo())) {
                        position = i;
                        mCoupon = bundleCoupon;
                        break;
                    }
                }
            }
            mSelectedGood = mMemberships.get(position);
            mGoodListAdapter.setSelectedIndex(position);
        }

        mTvPayQueren.setOnClickListener((view)->{
            // Confirm does nothing when ShieldUtil reports shielded, and is refused with a toast
            // until a pay method is chosen.
            if(ShieldUtil.isShielded(getContext())){ return; }
            if (mPayWay == -1) {
                ToastUtils.showToast(getActivity(), "请选择支付方式");
                return;
            }
            submitPayment();
        });

        mRlRedPacket.setOnClickListener((view)->{  openRedPacketChoice(); });
        mTvTiaokuan.setOnClickListener((view)->{  openTermsPage();});
        mTvTiaokuan.setText(Html.fromHtml(getString(R.string.haofenshu_provision)));
        mTvMorePrerogative.setOnClickListener((view)->{startActivity(new Intent(getActivity(), PrivilegeListActivity.class));});
        // Prices the initial selection; the saved pay method is restored afterwards, so a stored
        // value matching neither 14 nor 111 leaves both boxes unchecked.
        updatePriceView();
        mPayWay = HfsCommonPref.getPayThrough(GOOD_TYPE_VIP_KEY);
        cbZhifubao.setChecked(mPayWay == 111);
        cbWeixin.setChecked(mPayWay == 14);


        // Eight icons and eight names go to VipPayIconAdapter in a four-column grid; several names
        // depend on HfsApp.showCourse().
        mPayIconRes = new int[]{R.drawable.vip_pay_icon_pmfx,R.drawable.vip_pay_icon_cjqs,
                R.drawable.vip_pay_icon_zsdfx,R.drawable.vip_pay_icon_xbda,R.drawable.vip_pay_icon_znlx,
                R.drawable.vip_pay_icon_tbx,R.drawable.vip_pay_icon_ctb,R.drawable.vip_pay_icon_zbk};
        mPayIconNames = new String[]{"","","","",
                HfsApp.showCourse()?"":"",
                HfsApp.showCourse()?"":"",
                "",
                HfsApp.showCourse()?"":""};
        VipPayIconAdapter adapter = new VipPayIconAdapter(getActivity(),mPayIconRes,mPayIconNames);
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change state, so a cancelled red-packet pick keeps the current
        // coupon.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_RED_PACKET) {
                // If the extra is absent, mCoupon becomes null and no coupon is deducted.
                mCoupon = (Coupons) data.getSerializableExtra("extra_red_packet");
                updatePriceView();
            }else if(requestCode==REQUEST_CODE_FUDAO_INTRODUCE){
                if(mGoodListAdapter!=null){ //直接联动勾选辅导组合
                    // Runs only once the adapter exists, which needs onActivityCreated to have
                    // found memberships.
                    mGoodListAdapter.setLeadChecked(true);
                    mIsCombination = true;
                    updatePriceView();
                }

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored; the unchecked cast relies on that list holding
        // Memberships.
        if (getArguments() != null) {
            mMemberships = (List<GoodList.Memberships>) getArguments().getSerializable(ARG_MEMBERSHIP);
            mArgGoodNo = getArguments().getString(ARG_GOOD_NO);
            mCourseId = getArguments().getString(EXTRA_COURSE_ID);
            mEventName = getArguments().getString("event");
        }
        mActivity = (BaseActivity)getActivity();
        mPresenter = new ReChargeSubPresenter(this);
        setPageName("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires handlers that only need views: toggling the coin box re-prices, and the two pay
        // rows set mPayWay to 14 or 111 and persist it.
        mRootView = inflater.inflate(R.layout.fragment_vip_pay,container,false);
        ButterKnife.bind(this, mRootView);
        mCbVipXuebi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updatePriceView();
            UmengEvent.onEvent(getActivity(), "");
        });
        rlWeixin.setOnClickListener((view)->{
            mPayWay = 14;
            updatePayTypeSelection();
        });

        rlZhifubao.setOnClickListener((view)->{
            mPayWay = 111;
            updatePayTypeSelection();
        });

        // Strike-through paint makes tvPrice read as the pre-discount price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        initBannerText();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looks the button up again if the binding left it null, then re-enables it each time the
        // page returns, undoing the disable applied before an aliPay launch.
        if(mTvPayQueren == null){
            mTvPayQueren = (YxButton) mRootView.findViewById(R.id.tv_pay_queren);
        }

        mTvPayQueren.setEnabled(true);
    }

    /**
     * Sends the order: a single membership as VoSendPayReq, a combination as
     * VoSendCombinationPayReq listing the membership and, if present, the attached good as a
     * FD_DIVERSION_GOOD entry. Both carry the coupon id, the coin choice (All when checked, None
     * otherwise) and mPayWay; the progress dialog shown here is dismissed in showPaymentResult.
     */
    public void submitPayment(){
        UmengEvent.onEvent(getActivity(), "");
        BuyMemberPathHelp.checkPathEmpty(getActivity(), "");
        BuyPathHelp.recordPath(getActivity(), "");
        showProgress(getString(R.string.progressloading));
        String couponId =  mCoupon!=null?mCoupon.getCouponId():"";
        UseStudyCoin useStudyCoin = mCbVipXuebi.isChecked() ? UseStudyCoin.All : UseStudyCoin.None;
        if(!mIsCombination) { //单独商品
            VoSendPayReq voSendPayReq = new VoSendPayReq();
            voSendPayReq.setGoodNo(mSelectedGood.getNo());
            voSendPayReq.setGoodType(Good.MEMBERSHIP.getValue());
            voSendPayReq.setUseStudyCoin(useStudyCoin.getValue());
            voSendPayReq.setCouponId(couponId);
            voSendPayReq.setPayThrough(mPayWay);
            mPresenter.pay(voSendPayReq);
        }else {  //组合商品
            VoSendCombinationPayReq voSendCombinationPayReq = new VoSendCombinationPayReq();
            voSendCombinationPayReq.setUseStudyCoin(useStudyCoin.getValue());
            voSendCombinationPayReq.setCouponId(couponId);
            voSendCombinationPayReq.setPayThrough(mPayWay);
            List<VoSendCombinationPayReq.GoodsBean> goodsBeans = new ArrayList<>();
            VoSendCombinationPayReq.GoodsBean goodsBean = new VoSendCombinationPayReq.GoodsBean(Good.MEMBERSHIP.getValue(),mSelectedGood.getNo());
            goodsBeans.add(goodsBean);
            if(mSelectedGood.getAttchGood() !=null){
                GoodList.FudaoLeadBean fudaoLeadBean = mSelectedGood.getAttchGood();
                goodsBean = new VoSendCombinationPayReq.GoodsBean(Good.FD_DIVERSION_GOOD.getValue(),fudaoLeadBean.getNo());
                goodsBeans.add(goodsBean);
            }
            voSendCombinationPayReq.setGoods(goodsBeans);
            mPresenter.payCombination(voSendCombinationPayReq);
        }

    }

    @Override
    public void showPaymentResult(YxHttpResult<PaymentsResult> result) {
        if (result == null) {
            Toast.makeText(getActivity(), R.string.error_msg_network, Toast.LENGTH_SHORT).show();
        } else if (result.getCode() == 0) {
            // The spent coupon is marked used in RedPacketImpl before a new membership coupon is
            // looked up and the price redrawn.
            if(mCoupon!=null){
                RedPacketImpl.instance.markUsed(mCoupon.getCouponId());
            }

            mCoupon= findCoupon(Good.MEMBERSHIP.getValue(),mSelectedGood.getNo());
            updatePriceView();


            mPaymentsResult = result.getData();
            // A complete result needs no payment app and goes straight to the host; otherwise
            // mPayWay 14 goes to wxPay and any other value to aliPay.
            if (mPaymentsResult.isComplete()) {
                mRechargeActivity.submitPayment("vip");
            } else if (mPayWay == 14) {
                payWithResult();
            } else {
                String alipayArg = mPaymentsResult.getAlipayArg();
                if(!TextUtils.isEmpty(alipayArg)){
                    // Confirm stays disabled while the aliPay flow runs, until onResume; an empty
                    // alipayArg shows the network error instead.
                    mTvPayQueren.setEnabled(false);
                    payByAlipay(alipayArg);
                }else{
                    Toast.makeText(getActivity(), R.string.error_msg_network, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            showToast(result.getMsg() == null ? "" : result.getMsg());
        }
        dismissProgress();
    }

    /**
     * Packs the arguments that onCreate reads back; the list is an ArrayList so the Bundle can
     * hold it as Serializable.
     */
    public static VIPFragment newInstance(ArrayList<GoodList.Memberships> memberships, String goodNo,String courseId,String eventName) {
        VIPFragment fragment = new VIPFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MEMBERSHIP, memberships);
        args.putString(ARG_GOOD_NO, goodNo);
        args.putString(EXTRA_COURSE_ID, courseId);
        args.putString("event", eventName);
        fragment.setArguments(args);
        return fragment;
    }

     /**
      * Returns null when RedPacketImpl has no coupon for the good type and number; otherwise sorts
      * that list by discountValue through ListSortUtils with the flag false and returns its first
      * entry.
      */
     public Coupons findCoupon(int goodType, String goodNo){
        List<Coupons> list = RedPacketImpl.instance.getCouponsByGood(goodType, goodNo);
         if (ListUtils.isEmpty(list)) {
             return null;
         } else {
             ListSortUtils.sort(list, false, "discountValue");
             return list.get(0);
         }

    }

    @Override
    public void showCoupons(List<Coupons> coupons) {
        handleCoupons(coupons);
    }

    /**
     * A non-empty string gets an absolute-size span of CommonUtils.toPixels(14) ending at index 1
     * and a bold span running to its end; an empty one is shown without spans.
     */
    private void   setPriceSpan(String string, TextView textView){
        SpannableString spannableString = new SpannableString(string);
        if(string.length()>0){
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(CommonUtils.toPixels(14));
            spannableString.setSpan(sizeSpan,string.indexOf(""), 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, string.indexOf("") + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
    }
}
