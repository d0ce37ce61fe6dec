package com.allalix.user.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.mine.fragment.FunctionFragment;

public class FunctionVoucherActivity extends BaseActivity {
    private FunctionFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FunctionVoucherActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_voucher);
        // The field is always null in a new activity instance, so a fragment restored after
        // recreation is looked up first, and a fresh one is added only when none exists.
        fragment = (FunctionFragment) getSupportFragmentManager().findFragmentById(R.id.flContent);
        if (fragment == null) {
            fragment = new FunctionFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.add(R.id.flContent, fragment);
            // State loss is allowed, so the commit does not throw if state was already saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
