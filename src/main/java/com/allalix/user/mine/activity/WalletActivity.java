/*
 * Shows the wallet screen as a ViewPager of fragments built from coupon data loaded by a
 * presenter. onCreate binds the views and asks the presenter for the user's red packets. The
 * presenter answers through showMyRedPackets, which stores the coupons and only then builds the
 * pager adapter, so the pager stays empty until that callback arrives.
 */
package com.allalix.user.mine.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.MyRedPacketPresenter;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.mine.adapter.WalletAdapter;
import com.allalix.user.mine.fragment.VouchersFragment;
import com.allalix.yxdnaui.YxTitleBar3a;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.MemberCodeVerification;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/activity/WalletActivity")
public class WalletActivity extends BaseActivity implements PaymentContract.MyRedPacketView {

    @BindView(R2.id.title)
    YxTitleBar3a mTitle;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    private MyRedPacketPresenter presenter;

    List<Coupons> coupons;
    ArrayList<BaseFragment> fragments;
    private WalletAdapter adapter;

    /**
     * The fragment list is built on the first call only. Later calls keep the existing fragments,
     * so the voucher fragment keeps the coupon list it was first created with. When ShieldUtil
     * reports shielded, the list stays empty and the pager shows no pages.
     */
    private void setupAdapter() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            if (!ShieldUtil.isShielded()) {
                fragments.add(VouchersFragment.newInstance(coupons));
            }
        }

        // A new adapter is set on every call, even when the fragment list is reused.
        adapter = new WalletAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }


    public void refreshRedPackets(){
        presenter.loadRedPacketCoupons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packets);
        ButterKnife.bind(this);
        presenter = new MyRedPacketPresenter(this);
        presenter.loadMyRedPackets();
        // Tapping the title bar's right view opens the voucher screen.
        mTitle.getRightTitleView().setOnClickListener(v -> FunctionVoucherActivity.start(WalletActivity.this));
    }

    @Override
    public void showRepaymentInfo(RePaymentInfo repaymentInfo) {
    }

    @Override
    public void showMemberCodeVerification(MemberCodeVerification memberCodeVerification) {

    }

    @Override
    public void showMyRedPackets(List<Coupons> coupons) {
        dismissProgress();
        this.coupons = coupons;
        setupAdapter();
    }
}
