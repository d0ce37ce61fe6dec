/*
 * Lists the user's prizes, loaded by PrizePresenter and shown through PrizeAdapter. The empty view
 * used depends on whether activities are shielded. Tapping an item stores its activity id and,
 * unless the prize is expired, opens it through the app's intent helper.
 */
package com.allalix.user.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.user.R;
import com.allalix.user.mine.adapter.PrizeAdapter;
import com.allalix.user.mine.presenter.ActivityContract;
import com.allalix.user.mine.presenter.PrizePresenter;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.activities.entity.Prize;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户 我的奖品列表
 */
@Route(path = "/user/activity/PrizeActivity")
public class PrizeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, ActivityContract.PrizeView {

    private PrizeAdapter adapter;
    private List<Prize> prizes = new ArrayList<>();
    private RecyclerView recyclerView;
    private View emptyView;

    private void initViews() {
        recyclerView = findViewById(R.id.recycle_prize_activity_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When shielded, parent clients get the list hidden and the shield empty view shown
        // immediately. Other clients only change which view the adapter uses when empty.
        if (ShieldUtil.isActivityShielded()) {
            emptyView = findViewById(R.id.tv_shield_empty);
            if (HfsApp.getInstance().isParentClient()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView = findViewById(R.id.tv_no_shield_empty);
        }

        adapter = new PrizeAdapter(this, prizes);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The activity id is saved before the expiry check, so it is stored even when the tap only
        // shows the ended toast.
        HfsCommonPref.saveActivityId(prizes.get(position).getActivityId());
        if (prizes.get(position).isExpired()) {
            ToastUtils.showToast(this, "活动已结束");
        } else {
            HfsApp.getInstance().getIntentHelp().openPrize(this, prizes.get(position));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        trackEvent("wd_yjhd_self_in");
        // The views and adapter are set up before the request starts, so showPrizes always has an
        // adapter to feed.
        initViews();
        showProgress();
        PrizePresenter prizePresenter = new PrizePresenter(this);
        prizePresenter.loadPrizes();
    }

    @Override
    public void showPrizes(List<Prize> prizes) {
        // The field is replaced with the new list so onItemClick indexes the same list last given
        // to the adapter. The progress shown in onCreate is dismissed here.
        this.prizes = prizes;
        adapter.setData(this.prizes);
        dismissProgress();
    }
}
