/*
 * Loads the goods list through ReChargePresenter and, once it arrives, builds a membership page
 * and a study coin page in one container, then switches between them with show and hide. The tab
 * chosen from the intent is kept in page and applied after the pages exist. The child pages call
 * submitPayment after a payment; the presenter's showPayInfo then leads to onPaySuccess, which
 * returns RESULT_OK with the pay type and closes the screen.
 */
package com.allalix.user.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.Constants;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.user.R;
import com.allalix.user.mine.presenter.PaymentContract;
import com.allalix.user.mine.presenter.ReChargePresenter;
import com.allalix.user.recharge.fragment.VIPFragment;
import com.allalix.user.recharge.fragment.XuebiFragment;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.ArrayList;

/**
 * Buy a membership (VIPFragment) or study coins (XuebiFragment). "extra_page" picks the tab
 * (0 membership, 1 study coins); "goodNo", "extra_courseId", "event" and a preselected coupon
 * ("extra_red_packet") are handed to the membership page. The pages report the payment back here.
 */
@Route(path = "/user/activity/RechargeActivity")
public class RechargeActivity extends BaseActivity implements PaymentContract.ReChargeView {

    public static final String EXTRA_PAGE = "extra_page";
    public static final String PAY_VIP = "vip";
    public static final String PAY_XUEBI = "xuebi";

    private ReChargePresenter presenter;
    private TextView tabVip;
    private TextView tabXuebi;
    private Fragment vipFragment;
    private Fragment xuebiFragment;
    /**
     * Selected tab index; it is set before the fragments exist so that showGoodList can apply it
     * later.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_recharge);
        page = getIntent().getIntExtra(EXTRA_PAGE, 0);
        findViewById(R.id.iv_recharge_back).setOnClickListener(v -> finish());
        tabVip = findViewById(R.id.tv_recharge_tab_vip);
        tabXuebi = findViewById(R.id.tv_recharge_tab_xuebi);
        tabVip.setOnClickListener(v -> showPage(0));
        tabXuebi.setOnClickListener(v -> showPage(1));
        presenter = new ReChargePresenter(this);
        // Progress is shown here and dismissed only in showGoodList.
        showProgress();
        presenter.loadGoods();
    }

    /** The coupon the caller chose for this purchase, if any. */
    public Coupons getCoupons() {
        // The extra is checked with instanceof, so a missing or wrongly typed value yields null
        // instead of a ClassCastException.
        Object coupon = getIntent().getSerializableExtra("extra_red_packet");
        return coupon instanceof Coupons ? (Coupons) coupon : null;
    }

    @Override
    public void showGoodList(GoodList goods) {
        dismissProgress();
        // A null goods list is treated as a network error and the pages are never built, so the
        // content area stays empty.
        if (goods == null) {
            ToastUtils.showShort(this, getString(R.string.error_msg_network));
            return;
        }
        // Each list is copied into a new ArrayList and a null list becomes an empty one, so both
        // fragments always get a non-null list.
        ArrayList<GoodList.Memberships> memberships = goods.getMemberships() == null
                ? new ArrayList<>() : new ArrayList<>(goods.getMemberships());
        ArrayList<GoodList.StudyCoins> studyCoins = goods.getStudyCoins() == null
                ? new ArrayList<>() : new ArrayList<>(goods.getStudyCoins());
        vipFragment = VIPFragment.newInstance(memberships, getIntent().getStringExtra("goodNo"),
                getIntent().getStringExtra(VIPFragment.EXTRA_COURSE_ID), getIntent().getStringExtra("event"));
        xuebiFragment = XuebiFragment.newInstance(studyCoins);
        // replace clears the container before the membership page goes in, and the study coin page
        // is added on top, so both live in the container until showPage hides one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_recharge_content, vipFragment)
                .add(R.id.fl_recharge_content, xuebiFragment)
                .commitAllowingStateLoss();
        showPage(page);
    }

    private void showPage(int index) {
        page = index;
        tabVip.setSelected(index == 0);
        tabXuebi.setSelected(index == 1);
        // Tabs tapped before the goods arrive only update the selection and page; showGoodList
        // later calls showPage with that index.
        if (vipFragment == null || xuebiFragment == null) {
            return;
        }
        // Any index other than 0 shows the study coin page; e.g. an extra_page of 2 selects
        // neither tab but still shows study coins.
        getSupportFragmentManager().beginTransaction()
                .show(index == 0 ? vipFragment : xuebiFragment)
                .hide(index == 0 ? xuebiFragment : vipFragment)
                .commitAllowingStateLoss();
    }

    /** The pay SDK reported success: refresh the membership state before leaving. */
    public void submitPayment(String payType) {
        presenter.refreshPayInfo(payType);
    }

    @Override
    public void showPayInfo(YxHttpResult<RePaymentInfo> result, String payType) {
        // The result is not inspected, so any showPayInfo call ends in onPaySuccess.
        onPaySuccess(payType);
    }

    public void onPaySuccess(String payType) {
        // Only PAY_XUEBI gets the study coin message; any other pay type, including null, gets the
        // general one.
        ToastUtils.showShort(this, PAY_XUEBI.equals(payType) ? "学币充值成功" : "支付成功");
        Intent data = new Intent();
        data.putExtra("pay_type", payType);
        setResult(RESULT_OK, data);
        finish();
    }

    public void openOrderList() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", Constants.getH5Url("/#/order/orderList"));
        startActivity(intent);
    }

    public void openPayFailed() {
        startActivity(new Intent(this, PayFailedActivity.class));
    }
}
