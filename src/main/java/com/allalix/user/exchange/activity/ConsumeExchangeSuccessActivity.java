/*
 * A static page: the back arrow and the confirm button both only finish the activity, and no
 * result is set.
 */
package com.allalix.user.exchange.activity;

import android.os.Bundle;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;

/**
 * Shown after a voucher was exchanged with points or coins; the voucher is now in the wallet.
 */
public class ConsumeExchangeSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_consume_exchange_success);
        findViewById(R.id.iv_exchange_success_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_exchange_success_ok).setOnClickListener(v -> finish());
    }
}
