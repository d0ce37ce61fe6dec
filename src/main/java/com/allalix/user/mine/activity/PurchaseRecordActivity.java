package com.allalix.user.mine.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.mine.fragment.XuebiCostFragment;

public class PurchaseRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchaserecord);

        // A fresh XuebiCostFragment is added only on first creation, and the plain commit throws if
        // state was already saved.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.contentLy, XuebiCostFragment.newInstance());
            transaction.commit();
        }
    }

}
