/*
 * Shows a payment-failed message with a retry action. The retry opens the order list page in
 * WebViewActivity and closes this screen. The title back icon and the hardware back key both log
 * the same analytics event before leaving.
 */
package com.allalix.user.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.allalix.hfs.Constants;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.user.R;
import com.allalix.yxdnaui.YxTitleBar1b;

/**
 * 付款失败的页面。
 */
public class PayFailedActivity extends BaseActivity {

    private YxTitleBar1b titleBar;
    private TextView payFailedTextView;
    private TextView subTextView;
    private TextView retryPayTextView;

    private void initViews() {
        titleBar = findViewById(R.id.title);

        payFailedTextView = findViewById(R.id.pay_failed_tv);
        payFailedTextView.setText(getString(R.string.pay_failed));
        retryPayTextView = findViewById(R.id.retry_pay_tv);
        retryPayTextView.setText(getString(R.string.pay_retry));


        //付款失败
        subTextView = findViewById(R.id.pay_failed_sub_tv);
        payFailedTextView.setText(getString(R.string.pay_failed));
        // The secondary line of text is forced visible on this page.
        subTextView.setVisibility(View.VISIBLE);
        retryPayTextView.setText(getString(R.string.pay_retry));


        // Uses the same event name as the hardware back key in onKeyDown.
        titleBar.getLeftIconView().setOnClickListener(v -> {
            UmengEvent.onEvent(this, "value_zfsb_Bfh");
            finish();
        });

        //重新付款
        retryPayTextView.setOnClickListener(v -> {
            UmengEvent.onEvent(this, "value_zfsb_Bcxzf");
            // The order list URL goes to WebViewActivity under the url extra; finishing afterwards
            // keeps this page off the back stack.
            Intent intent =new Intent(this,WebViewActivity.class);
            intent.putExtra("url",Constants.getH5Url("/#/order/orderList"));
            startActivity(intent);
            finish();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is only logged, not consumed; super still performs the normal back
            // handling.
            case KeyEvent.KEYCODE_BACK:
                UmengEvent.onEvent(this, "value_zfsb_Bfh");
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
