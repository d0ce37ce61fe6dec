/*
 * Shows the user's coin records in a list with empty and progress views. The layout is inflated
 * once and cached, and initViews wires the adapter, shows progress and asks a presenter to load
 * records. They come back through showCoinRecords, which fills the adapter and hides the progress
 * view.
 */
package com.allalix.user.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.CoinRecordsPresenter;
import com.allalix.user.R;
import com.allalix.user.mine.adapter.XuebiCostAdapter;
import com.allalix.yxrequest.payments.entity.CoinRecords;

import java.util.List;

public class XuebiCostFragment extends BaseFragment implements PaymentContract.CoinRecordsView {

    private View rootView;
    private RecyclerView recyclerView;
    private XuebiCostAdapter adapter;

    /**
     * Progress is shown before the load begins so it covers the wait until showCoinRecords.
     */
    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new XuebiCostAdapter(getContext());
        recyclerView.setAdapter(adapter);
        View emptyView = rootView.findViewById(R.id.rl_no_data_list);
        adapter.setEmptyView(emptyView);
        showProgress(true);
        CoinRecordsPresenter presenter = new CoinRecordsPresenter(this);
        presenter.loadCoinRecords();
    }

    /**
     * Looks the view up on each call, so rootView must already be set, which onCreateView ensures
     * before initViews runs.
     */
    private void showProgress(boolean isShow) {
        View progressView = rootView.findViewById(R.id.rl_progress_list);
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Same lookup pattern for the no-network layout.
     */
    private void showNoNetwork(boolean isShow) {
        View noNetwork = rootView.findViewById(R.id.rl_no_network_list);
        noNetwork.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public static XuebiCostFragment newInstance() {
        XuebiCostFragment fragment = new XuebiCostFragment();
        return fragment;
    }

    @Override
    public void showCoinRecords(List<CoinRecords> coinRecords) {
        adapter.setData(coinRecords);
        showProgress(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView is reused, records load only when the view is first created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xuebicost, container, false);
            initViews(rootView);
        }
        return rootView;
    }
}
