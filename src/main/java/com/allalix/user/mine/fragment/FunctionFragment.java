/*
 * Lists the function coupons the user holds. onCreateView binds the views, creates the adapter
 * with its empty view and asks FunctionPresenter to load coupons; results arrive through
 * showFunctionTickets as a map keyed by VirtualGoodCode. That method orders the coupons by a fixed
 * list of codes and drops those with an owning count of zero. Only then does it attach the layout
 * manager and adapter to the RecyclerView.
 */
package com.allalix.user.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.presenter.FunctionPresenter;
import com.allalix.ui.scrolllayout.ScrollableHelper;
import com.allalix.user.R;
import com.allalix.user.mine.adapter.FunctionAdapter;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能券
 */

public class FunctionFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer
        , PaymentContract.FunctionView{

    private FunctionPresenter presenter;
    private FunctionAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_function_empty)
    LinearLayout mEmptyLl;

    /**
     * Both lists are created anew on each non-empty showFunctionTickets call and stay null until
     * the first one.
     */
    List<VirtualGoodCode> virtualGoods;
    List<CreditTickets> creditTickets;

    private View rootView;

    public FunctionFragment() {
    }

    /**
     * The order of these adds sets the display order, and a code left out here is never shown even
     * if the map contains it.
     */
    private void initVirtualGoodCodes() {
        virtualGoods.add(VirtualGoodCode.FUNCTION_EXAM_ANALYSIS);
        virtualGoods.add(VirtualGoodCode.FUNCTION_EXAM_GOSSIP);
        virtualGoods.add(VirtualGoodCode.FUNCTION_EXAM_PK);
        virtualGoods.add(VirtualGoodCode.FUNCTION_XUEBA_ANSWER);
        virtualGoods.add(VirtualGoodCode.FUNCTION_CROSS);
        virtualGoods.add(VirtualGoodCode.FUNCTION_SIMULATION);
        virtualGoods.add(VirtualGoodCode.FUNCTION_SPECIFIC_PRACTICE);
        virtualGoods.add(VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE);
        virtualGoods.add(VirtualGoodCode.FUNCTION_SYNC_PRACTICE);
        virtualGoods.add(VirtualGoodCode.FUNCTION_CUOTIBEN_UNLOCK);
        virtualGoods.add(VirtualGoodCode.FUNCTION_KNOWLEDGE_LIB_ANSWER);
        virtualGoods.add(VirtualGoodCode.FUNCTION_KNOWLEDGE_LIB_DOWNLOAD);
        virtualGoods.add(VirtualGoodCode.FUNCTION_EXAM_LIANKAO);
        virtualGoods.add(VirtualGoodCode.FUNCTION_PAPER_STATISTICS_ANALYSIS);
    }
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view, bindings, adapter and presenter are created once; later calls return the
        // cached rootView without loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_funciton, container, false);
            ButterKnife.bind(this, rootView);
            adapter = new FunctionAdapter(getActivity());
            adapter.setEmptyView(mEmptyLl);
            presenter = new FunctionPresenter(this);
            presenter.loadFunctions();
        }
        return rootView;
    }

    @Override
    public void showFunctionTickets(Map<VirtualGoodCode, CreditTickets> creditTicketsMap) {
        // A null or empty map returns early, leaving the RecyclerView with no adapter or layout
        // manager.
        if (creditTicketsMap == null || creditTicketsMap.size() <= 0) {
            return;
        }
        virtualGoods = new ArrayList<>();
        creditTickets = new ArrayList<>();
        initVirtualGoodCodes();

        // Example: if the map holds coupons only for FUNCTION_EXAM_PK and FUNCTION_CROSS, the PK
        // coupon is added first and then CROSS, following the code list rather than the map's
        // order.
        for (int i = 0; i < virtualGoods.size(); i++) {
            if (creditTicketsMap.containsKey(virtualGoods.get(i))) {
                CreditTickets ct = creditTicketsMap.get(virtualGoods.get(i));
                creditTickets.add(ct);
            }
        }
        // Removing at j shifts the next item into slot j, so j is decremented to check that slot
        // again; without that, the second of two zero-count coupons in a row would stay in the
        // list.
        for(int j = 0; j < creditTickets.size(); j++) {
            if (creditTickets.get(j).getOwningCount() == 0) {
                creditTickets.remove(j);
                j--;
            }
        }
        adapter.setDataList(creditTickets);
        // The layout manager and adapter are attached here rather than in onCreateView, so the
        // list is wired up only once data has arrived.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }
}
