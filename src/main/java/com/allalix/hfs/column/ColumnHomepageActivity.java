/*
 * Shows one column's page: a header with name, avatar, subscriber count and description, a
 * subscribe toggle, and the column's article list. The column id comes from the launching intent.
 * ColumnDetailPresenter loads the detail on every resume, on load-more and after each subscribe
 * change, and delivers it to showDetail, which binds the header and then the list. A subscribe
 * click stores its direction in isSubscribing before calling ColumnSubscribePresenter, and
 * onSubscribeChanged reads it back. Scrolling blends the title bar colours and swaps the back icon
 * relative to a 44dp bar height.
 */
package com.allalix.hfs.column;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.column.adapter.ColumnDetailAdapter;
import com.allalix.hfs.column.presenter.ColumnContract;
import com.allalix.hfs.column.presenter.ColumnDetailPresenter;
import com.allalix.hfs.column.presenter.ColumnSubscribePresenter;
import com.allalix.hfs.score.FeedDetailActivity;
import com.allalix.hfs.score.enums.FeedPageType;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.column.entity.ColumnDetail;

/**
 * 专题栏目首页
 */
public class ColumnHomepageActivity extends BaseActivity implements ColumnContract.ColumnDetailView, ColumnContract.ColumnSubscribeView, ColumnDetailAdapter.OnFeedClickListener {

    /**
     * Intent extra key whose string value readColumnIdFromIntent stores in columnId, the id sent
     * with every detail and subscribe request.
     */
    public final static String EXTRA_COLUMN_ID = "columnId";
    public final static String EXTRA_COLUMN_NAME = "columnName";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sl_layout)
    NestedScrollView mSlLayout;

    @BindView(R.id.rl_header_container)
    RelativeLayout mRlHeaderContainer;
    @BindView(R.id.rl_header_content)
    RelativeLayout mRlHeaderContent;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_column_name)
    TextView mTvColumnName;
    @BindView(R.id.tv_subscribe_count)
    TextView mTvSubscribeCount;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.tv_column_introduction)
    TextView mTvColumnIntroduction;
    @BindView(R.id.tv_column_content)
    TextView mTvColumnContent;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.ll_subscribe)
    LinearLayout mLlSubscribe;
    @BindView(R.id.iv_subscribe_icon)
    ImageView mIvSubscribeIcon;

    /**
     * Title bar height in pixels (44dp converted in initViews); the scroll distance over which the
     * title colours change fully.
     */
    float titleHeight;

    /**
     * Scroll offset divided by titleHeight, not clamped: 0 at the top, 1 or more once the page has
     * scrolled a full title height.
     */
    private float scrollFraction = 0f;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private String columnId;

    private ColumnDetailPresenter detailPresenter;
    private ColumnSubscribePresenter subscribePresenter;

    private ColumnDetailAdapter articleAdapter;

    /**
     * False until the first article list has been bound; while false a non-empty list replaces the
     * adapter contents, afterwards it can only be appended. showEmptyArticles resets it.
     */
    private boolean hasLoadedArticles = false;

    /**
     * Set by the load-more gesture and cleared on each resume; bindArticleList appends a later
     * non-empty list only while it is set.
     */
    private boolean isLoadingMore = false;

    /**
     * Lets onResume skip the setFinished call on the first load.
     */
    private boolean isFirstResume = true;

    /**
     * Latest result from showDetail; null before the first load and after a null result, and the
     * subscribe click treats null as not subscribed.
     */
    private ColumnDetail columnDetail;

    /**
     * Direction of the last subscribe click (true means subscribe), set before the request so
     * onSubscribeChanged can choose its toast.
     */
    private boolean isSubscribing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_homepage);
        // Must run after setContentView and before initViews, which uses the bound views.
        ButterKnife.bind(this);

        // columnId has to be set before any load, and the presenters must exist before initViews
        // because its listeners call them.
        readColumnIdFromIntent();
        initPresenters();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume ends a load-more cycle, so the reload below does not append to the list.
        isLoadingMore = false;
        if (isFirstResume) {
            loadColumnDetail();
            isFirstResume = false;
        } else {
            // Later resumes mark the presenter finished before reloading, while the load-more
            // listener sets it false; the first resume leaves the presenter in its initial state.
            detailPresenter.setFinished(true);
            loadColumnDetail();
        }
    }



    private void readColumnIdFromIntent() {
        Intent intent = getIntent();
        columnId = intent.getStringExtra(EXTRA_COLUMN_ID);
    }

    private void initPresenters() {
        detailPresenter = new ColumnDetailPresenter(this);
        subscribePresenter = new ColumnSubscribePresenter(this);
    }

    private void initViews() {
        titleHeight = CommonUtils.dp2px(44.0F);
        mIvTitle.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        articleAdapter = new ColumnDetailAdapter(this);
        mRvList.setAdapter(articleAdapter);
        articleAdapter.setOnFeedClickListener(this);

        // Pull-to-refresh is off; the layout only offers load-more, which showNoData and
        // showEmptyArticles switch off.
        mSwipeRefreshLayout.setEnableRefresh(false);
        initRefreshAndScrollListeners();
        mTvSubscribe.setOnClickListener(v -> {
            // status 1 means already subscribed, so a click unsubscribes
            if (columnDetail != null && columnDetail.getSubscribeStatus() == 1) {
                isSubscribing = false;
            } else {
                isSubscribing = true;
            }
            subscribePresenter.subscribeColumn(columnId, isSubscribing);
        });
    }

    private void initRefreshAndScrollListeners() {
        mSwipeRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            isLoadingMore = true;
            detailPresenter.setFinished(false);
            // The result reaches showDetail with isLoadingMore set, so bindArticleList appends it
            // instead of ignoring it.
            detailPresenter.loadColumnDetail(columnId, 0, 10);
        });
        int colorStart = getResources().getColor(R.color.c24);
        int colorEnd = getResources().getColor(R.color.c01);
        final int textColorStart = getResources().getColor(R.color.c24);
        final int blackColor = getResources().getColor(R.color.c12);
        mSlLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The title text is made visible on every scroll event.
            mTvTitle.setVisibility(View.VISIBLE);
            // Example: if 44dp is 132px, scrollY 66 gives 0.5, so the colours are halfway and
            // updateTitleIcon switches to the dark icon; scrollY 132 or more gives the end
            // colours.
            scrollFraction = scrollY / titleHeight;
            mRlTitle.setBackgroundColor(blendArgb(colorStart, colorEnd, scrollFraction));

            mTvTitle.setTextColor(blendArgb(textColorStart, blackColor, scrollFraction));
            updateTitleIcon();
        });
    }

    private void bindArticleList() {
        if (columnDetail == null) {
            return;
        }
        if (!hasLoadedArticles) {
            // An empty first page still sets hasLoadedArticles, and showNoData turns load-more
            // off.
            if (ListUtils.isEmpty(columnDetail.getArticleList())) {
                showNoData();
            } else {
                articleAdapter.replaceArticles(columnDetail.getArticleList());
            }
            hasLoadedArticles = true;
        } else {
            if (ListUtils.isEmpty(columnDetail.getArticleList())) {
                showNoData();
            } else {
                // A non-empty list from a resume or subscribe reload is not rebound, so the
                // adapter keeps the articles it already shows.
                if (isLoadingMore) {
                    articleAdapter.appendArticles(columnDetail.getArticleList());
                }
            }
        }
    }

    private void bindColumnDetail() {
        if (columnDetail == null) {
            return;
        }
        mTvTitle.setText(columnDetail.getName());
        mTvColumnName.setText(columnDetail.getName());
        // Negative counts are shown as 0; the number formatting is left to
        // CommonUtils.formatCount.
        mTvSubscribeCount.setText("已订阅 " + CommonUtils.formatCount(columnDetail.getSubscribeCount() >= 0L ? columnDetail.getSubscribeCount() : 0L) + " 人");
        mTvColumnIntroduction.setText("简介：" + columnDetail.getDescription());

        GlideUtil.loadImage(this, columnDetail.getAvatar(), R.drawable.bitmap_student, mIvPic);

        // Only status 2 shows the subscribe prompt with its icon; every other value, including 1,
        // shows the subscribed state. The text colour is the same in both branches.
        if (columnDetail.getSubscribeStatus() == 2) {

            mIvSubscribeIcon.setVisibility(View.VISIBLE);
            mLlSubscribe.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_c01_corners_16dp));
            mTvSubscribe.setTextColor(ContextCompat.getColor(this, R.color.c12));
            mTvSubscribe.setText("订阅");
        } else {
            mIvSubscribeIcon.setVisibility(View.GONE);
            mLlSubscribe.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_column_subscribe));
            mTvSubscribe.setTextColor(ContextCompat.getColor(this, R.color.c12));
            mTvSubscribe.setText("已订阅");
        }
    }

    private void openArticle(ColumnDetail.ArticleListBean bean) {
        UmengEvent.onEvent(this, "feed_zt_syl");
        Intent intent = new Intent(this, FeedDetailActivity.class);
        intent.putExtra("url", bean.getDetailUrl());
        intent.putExtra("feed_id", bean.getFeedId());
        intent.putExtra("type", FeedPageType.PAGE_LMZY.getCode());
        // Only article type 3 gets the extra feedVideoTime, passed as the string "0".
        if (bean.getArticleType() == 3) {
            intent.putExtra("feedVideoTime", "0");
        }
        startActivity(intent);
    }

    /**
     * Clamps the fraction so scrolling past the title height, or a negative offset, returns
     * exactly an end colour instead of passing an out-of-range fraction to ArgbEvaluator; for
     * example 1.7 returns colorEnd.
     */
    private int blendArgb(int colorStart, int colorEnd, float fraction) {
        if (fraction <= 0f) {
            return colorStart;
        }
        if (fraction >= 1f) {
            return colorEnd;
        }
        return (Integer) argbEvaluator.evaluate(fraction, colorStart, colorEnd);
    }

    private void updateTitleIcon() {
        // The icon switches at half the title height, the same point where the colours are half
        // blended.
        if (scrollFraction < 0.5F) {
            mIvTitle.setImageResource(R.drawable.selector_back_white);
        } else {
            mIvTitle.setImageResource(R.drawable.selector_back);
        }
    }

    private void loadColumnDetail() {
        detailPresenter.loadColumnDetail(columnId, 0, 10);
    }


    @Override
    public void showDetail(ColumnDetail detail) {
        // Stored before the null check, so a null result also clears the previous detail.
        columnDetail = detail;
        if (this.columnDetail == null) {
            return;
        }
        // Header first, then the list; finishLoadMore only runs for a non-null result.
        bindColumnDetail();
        bindArticleList();
        mSwipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyArticles() {
        // Reset so the next non-empty result replaces the adapter contents instead of being
        // appended or ignored.
        hasLoadedArticles = false;
        ToastUtils.showToast(this, "已经到底了");
        mSwipeRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void showNoData() {
        ToastUtils.showToast(this, "已经到底了");
        mSwipeRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onSubscribeChanged(boolean subscribed) {
        // The toast follows isSubscribing from the click, not the subscribed argument.
        if (isSubscribing) {
            ToastUtils.showToast(this, "订阅成功");
        } else {
            ToastUtils.showToast(this, "取消订阅");
        }
        // Reloads the detail so the button state and subscriber count reflect the change.
        detailPresenter.loadColumnDetail(columnId, 0, 10);
    }

    @Override
    public void onFeedClick(ColumnDetail.ArticleListBean bean) {
        openArticle(bean);
    }
}
