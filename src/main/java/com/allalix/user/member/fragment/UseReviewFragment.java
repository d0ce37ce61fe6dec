/*
 * Shows a paged list of reviews for one function point, with pull-to-refresh and load-more. The
 * fragment builds a ReviewPresenter, which calls back showReview for a first page and
 * appendReviews for each later page. Load-more pages by the anchor the adapter reports for its
 * last item. Every request asks for 10 items, and the refresh layout's load-more switch is turned
 * off whenever a page comes back null or empty.
 */
package com.allalix.user.member.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;
import com.allalix.user.member.adapter.UseReviewAdapter;
import com.allalix.user.member.presenter.ReviewContract;
import com.allalix.user.member.presenter.ReviewPresenter;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.activities.entity.MemberReview;

public class UseReviewFragment extends BaseFragment implements ReviewContract.UseReviewView {

    private int functionPoint;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private UseReviewAdapter adapter;
    private ReviewPresenter presenter;
    private View rootView;

    /**
     * The function point travels in the arguments bundle so onCreateView can read it. A fragment
     * created any other way has null arguments, and getInt fails there.
     */
    public static UseReviewFragment newInstance(int functionPoint) {
        UseReviewFragment useReviewFragment = new UseReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("functionPoint", functionPoint);
        useReviewFragment.setArguments(bundle);
        return useReviewFragment;
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // load more, paged by the adapter's last anchor
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // An empty anchor means no further page can be addressed, so load-more is switched
                // off and no request is issued.
                String lastId = adapter.getLastAnchor();
                if (TextUtils.isEmpty(lastId)){
                    ToastUtils.showToast(getActivity(),"没有更多了");
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    presenter.loadMoreReviews(functionPoint,10,lastId);
                }
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadReviews(functionPoint,10);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so setup and the first load run once per fragment
        // instance even if onCreateView is called again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_use_review, container, false);
            functionPoint = getArguments().getInt("functionPoint");
            refreshLayout = rootView.findViewById(R.id.layout_swipe_refresh);
            recyclerView = rootView.findViewById(R.id.rl_review);
            adapter = new UseReviewAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            setupRefresh();
            // The adapter and refresh listener already exist before the first request, because its
            // callback touches both.
            presenter = new ReviewPresenter(this);
            presenter.loadReviews(functionPoint, 10);
        }
        return rootView;
    }

    @Override
    public void showReview(MemberReview memberReview) {
        refreshLayout.finishRefresh();
        // A null or empty first page only disables load-more. setReview is not called, so the
        // adapter keeps whatever it showed before.
        if (memberReview == null||ListUtils.isEmpty(memberReview.getComments())){
            refreshLayout.setEnableLoadMore(false);
        }else {
            adapter.setReview(memberReview);
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void appendReviews(MemberReview memberReview) {
        // Load-more is finished before the page is examined. An empty page ends paging; otherwise
        // the comments are passed to adapter.addData.
        refreshLayout.finishLoadMore();
        if (memberReview == null||ListUtils.isEmpty(memberReview.getComments())){
            ToastUtils.showToast(getContext(),"没有更多了");
            refreshLayout.setEnableLoadMore(false);
        }else{
            adapter.addData(memberReview.getComments());
        }
    }
}
