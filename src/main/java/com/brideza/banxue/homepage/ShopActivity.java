/*
 * Routed activity that hosts a single ShopFragment in flContainer and hands it an optional
 * "re_url" extra as its argument. When the fragment manager has already restored the fragment,
 * that instance is reused and shown, so no second copy is added. The transaction is committed
 * immediately.
 */
package com.brideza.banxue.homepage;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brideza.banxue.R;
import com.allalix.hfs.base.BaseActivity;

@Route(path = "/app/shopActivity")
public class ShopActivity extends BaseActivity {
    ShopFragment shopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is created only if none is already in the container; otherwise it is shown again.
        if (shopFragment == null) {
            // After the activity is recreated, the fragment manager may already hold the fragment
            // in the container, and reusing it prevents a duplicate.
            shopFragment = (ShopFragment) fragmentManager.findFragmentById(R.id.flContainer);
        }
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            transaction.add(R.id.flContainer, shopFragment);
        } else {
            transaction.show(shopFragment);
        }
        String url = getIntent().getStringExtra("re_url");
        // The URL is passed on only when it is non-empty; otherwise the fragment's arguments are
        // not touched.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("re_url", url);
            shopFragment.setArguments(bundle);
        }
        // The commit runs synchronously and does not throw if the activity state has already been
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only super is called, so a re_url in a new intent does not reach the fragment.
        super.onNewIntent(intent);
    }

}
