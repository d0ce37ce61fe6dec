/*
 * Shows the coupons passed in the intent extra "mFailureDate" in a vertical RecyclerView backed by
 * FailureCardAdapter.
 */
package com.allalix.user.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.mine.adapter.FailureCardAdapter;
import com.allalix.yxrequest.payments.entity.Coupons;

import java.util.List;

public class FailureCardActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    FailureCardAdapter adapter;
    private List<Coupons> coupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_card);
        // Binding must follow setContentView, because it looks up recycler_view in the inflated
        // layout.
        ButterKnife.bind(this);
        // The extra is cast unchecked to List<Coupons>. A missing extra yields null, which is
        // passed straight to the adapter.
        coupons = (List<Coupons>) getIntent().getSerializableExtra("mFailureDate");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FailureCardAdapter(this);
        adapter.setData(coupons);
        mRecyclerView.setAdapter(adapter);
    }

}
