/*
 * Lists coupons passed in through the arguments, split into usable and unusable groups for the
 * adapter. onCreateView sorts them once by checking validity for the current client type, use
 * status and the time window against the current clock. When the adapter reports a selection, the
 * coupon is kept in selectedCoupon, loading is shown and its id goes to the presenter's
 * loadVouchers. The result arrives in showUsedCoupon, which records it, posts an event for
 * membership coupons and shows a success message naming the goods type.
 */
package com.allalix.user.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.VouchersPresenter;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.ui.scrolllayout.ScrollableHelper;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.mine.adapter.VouchersAdapter;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.UseCoupon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VouchersFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer, VouchersAdapter.IUserCoupons, PaymentContract.VouchersView {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.ll_function_empty)
    LinearLayout mEmptyLl;

    private View rootView;
    private VouchersAdapter adapter;
    private List<Coupons> coupons;
    private VouchersPresenter presenter;
    private List<Coupons> availableCoupons;
    private List<Coupons> unavailableCoupons;
    /**
     * Set in onCouponSelected and read in showUsedCoupon, so a result must follow a selection.
     */
    private Coupons selectedCoupon;

    /**
     * The list is cast to Serializable, so the implementation passed in must be serializable, as
     * ArrayList is.
     */
    public static VouchersFragment newInstance(List<Coupons> couponses) {
        VouchersFragment fragment = new VouchersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponse", (Serializable) couponses);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCouponSelected(Coupons coupon) {
        selectedCoupon = coupon;
        String loadingText = "正在加载...";
        showLoading(loadingText);
        presenter.loadVouchers(selectedCoupon.getCouponId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_failure_card, container, false);
            ButterKnife.bind(this, rootView);
            presenter = new VouchersPresenter(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A null list skips the loop, leaves both groups empty and lets the adapter fall back
            // to the empty view.
            coupons = (List<Coupons>) getArguments().getSerializable("couponse");
            availableCoupons = new ArrayList<>();
            unavailableCoupons = new ArrayList<>();
            adapter = new VouchersAdapter(getActivity(), this);
            mRecyclerView.setAdapter(adapter);
            if (coupons != null && coupons.size() > 0) {
                for (int i = 0; i < coupons.size(); i++) {
                    Coupons coupon = coupons.get(i);
                    // Coupons not valid for the current client type go straight to unavailable;
                    // the continue keeps valid ones from being added twice.
                    if (coupon.isTargetValid(HfsApp.getInstance().isStudentClient())) {
                        // Times are epoch milliseconds: status 1, expiry one hour ahead and start
                        // one hour ago counts as available, while a start one minute ahead does
                        // not.
                        if (coupon.getUseStatus() == 1 && coupon.getExpireTime() > System.currentTimeMillis()
                                && coupon.getAvailableStartTime() < System.currentTimeMillis())
                            availableCoupons.add(coupons.get(i));
                        else
                            unavailableCoupons.add(coupons.get(i));
                        continue;
                    }
                    unavailableCoupons.add(coupons.get(i));
                }
            }
            adapter.setCoupons(unavailableCoupons);
            adapter.setData(availableCoupons);
            adapter.setEmptyView(mEmptyLl);
        }
        return rootView;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void showUsedCoupon(UseCoupon coupon) {
        hideLoading();
        // A null result only hides the loading indicator.
        if (coupon == null)
            return;
        // Membership coupons store the returned use record and post a "vip" recharge event; other
        // types only mark a coupon as used in prefs.
        if (selectedCoupon.getGoodType() == Good.MEMBERSHIP.getValue()) {
            HfsCommonPref.saveUseCoupon(coupon);
            EventBus.getDefault().post(new ReChargeEvent("vip"));
        } else {
            HfsCommonPref.markCouponUsed();
        }
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(getActivity());
        // The message names membership, study coins, or for any other goods type a study package.
        String gvUsed = "使用成功！快去体验乐学通" + (selectedCoupon.getGoodType()
                == Good.MEMBERSHIP.getValue() ? "会员" :
                (selectedCoupon.getGoodType() == Good.STUDYCOIN.getValue() ? "学币" : "学习包"))
                + "功能吧！";
        builder.setMessage(gvUsed);
        builder.setPositiveButton(R.string.i_know, null);
        builder.create().show();
    }
}
