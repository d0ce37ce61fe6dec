/*
 * Lets the user pick one of two pay channels and returns it to the caller. The preselected channel
 * from the intent only sets the initial check marks; tapping a row records the channel, passes the
 * incoming "page_type" back unchanged and finishes at once with RESULT_OK.
 */
package com.allalix.user.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.mine.enums.PayThrough;

/**
 * Choose the pay channel: WeChat (14) or Alipay (111). Returns RESULT_OK with "value_paytype".
 * "page_type" names the goods the choice is for; "value_paytype" preselects a channel.
 */
@Route(path = "/user/activity/PayTypeActivity")
public class PayTypeActivity extends BaseActivity {

    private CheckBox wechatCb;
    private CheckBox alipayCb;
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_pay_type);
        // -1 matches neither channel, so with no preselection both boxes start unchecked.
        payType = getIntent().getIntExtra("value_paytype", -1);
        findViewById(R.id.iv_pay_type_back).setOnClickListener(v -> finish());
        wechatCb = findViewById(R.id.cb_pay_type_wechat);
        alipayCb = findViewById(R.id.cb_pay_type_alipay);
        findViewById(R.id.rl_pay_type_wechat).setOnClickListener(v -> choose(PayThrough.M_WECHAT.getValue()));
        findViewById(R.id.rl_pay_type_alipay).setOnClickListener(v -> choose(PayThrough.ALIPAY_V2.getValue()));
        updateChecks();
    }

    private void updateChecks() {
        // Check state is always derived from payType, never from the boxes' own taps, so the marks
        // follow the recorded choice.
        wechatCb.setChecked(payType == PayThrough.M_WECHAT.getValue());
        alipayCb.setChecked(payType == PayThrough.ALIPAY_V2.getValue());
    }

    private void choose(int type) {
        payType = type;
        updateChecks();
        Intent data = new Intent();
        data.putExtra("value_paytype", type);
        data.putExtra("page_type", getIntent().getStringExtra("page_type"));
        setResult(RESULT_OK, data);
        // Leaving through the back icon finishes without setResult, so the caller then gets
        // RESULT_CANCELED.
        finish();
    }
}
