/*
 * Shows the coupons that can apply to an order and returns the one the user selects. The caller
 * passes the order amount, goods type, goods number and any coupon already chosen as intent
 * extras. These set up ChoiceRedPacketAdapter, and ChoiceRedPacketPresener loads the list and
 * hands it back through showCoupons. Leaving by the back key or by the title bar's back icon
 * always returns RESULT_OK with the adapter's current selection.
 */
package com.allalix.user.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.mine.presenter.ChoiceRedPacketPresener;
import com.allalix.user.mine.presenter.PaymentContract;
import com.allalix.user.recharge.adapter.ChoiceRedPacketAdapter;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.payments.entity.Coupons;

import java.util.List;

/**
 * 选择红包
 */
@Route(path = "/user/activity/ChoiceRedPacketActivity")
public class ChoiceRedPacketActivity extends BaseActivity implements PaymentContract.ChoiceRedPacketView {

    /**
     * Intent extra keys a caller uses to pass the order amount, goods type, goods number and
     * preselected coupon.
     */
    public static final String RED_COST_KEY = "red_cost";
    public static final String GOOD_TYPE_KEY = "fragment_good_type";
    public static final String GOOD_NO_KEY = "fragment_goodno";
    public static final String RED_PACKET_KEY = "red_packet_key";
    RecyclerView recyclerView;

    ChoiceRedPacketAdapter adapter;

    private float redCost;
    private int goodType;
    private String goodNo = "";

    /**
     * 显示加载
     */
    private void setProgressVisible(boolean show) {
        View progressView = findViewById(R.id.rl_progress_list);
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 没有网络显示
     */
    private void setNoNetworkVisible(boolean show) {
        View noNetworkView = findViewById(R.id.rl_no_network_list);
        noNetworkView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 物理键返回
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The selection is returned even if the user changed nothing, so the caller always gets
        // RESULT_OK from this path.
        intent.putExtra("extra_red_packet", adapter.getSelectedCoupon());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("wd_hbyh_self_in");
        setContentView(R.layout.activity_choice_redpacket);

        // Missing amount or type extras default to -1; goodNo becomes null when its extra is
        // absent, replacing the empty default.
        redCost = getIntent().getFloatExtra(RED_COST_KEY, -1);
        goodNo = getIntent().getStringExtra(GOOD_NO_KEY);
        goodType = getIntent().getIntExtra(GOOD_TYPE_KEY, -1);
        YxTitleBar1b titleBar1b = findViewById(R.id.title);
        // The title back icon mirrors onBackPressed but calls finish directly.
        titleBar1b.getLeftIconView().setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("extra_red_packet", adapter.getSelectedCoupon());
            setResult(RESULT_OK, intent);
            finish();
        });

        recyclerView = findViewById(R.id.lv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceRedPacketAdapter(this, goodType, goodNo);

        // getSerializableExtra gives null when no coupon was passed in, and that null becomes the
        // adapter's initial selection.
        Coupons redPacket = (Coupons) getIntent().getSerializableExtra(RED_PACKET_KEY);
        adapter.setSelectedCoupon(redPacket);
        adapter.setOrderAmount(redCost);
        View empty = findViewById(R.id.rl_no_data_red_packet);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        // The progress stays until showCoupons delivers the list.
        showProgress("正在加载...");
        new ChoiceRedPacketPresener(this).loadCoupons();

    }

    @Override
    public void showCoupons(List<Coupons> coupons) {
        adapter.setCoupons(coupons);
        dismissProgress();

    }

}
