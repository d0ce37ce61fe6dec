/*
 * Lists a column's articles as item_column_content rows with a cover, title, type badges and read
 * count, and marks the articles the user has opened. setData or replaceArticles installs a list
 * and clears FeedStatistics' shown feeds for PAGE_LMZY. appendArticles adds later pages, and
 * onBindViewHolder reports each bound row as shown. If a feed listener is set, a row tap reports
 * the click and hands the article out. It then runs onJumpToFeedDetails, which records the feed id
 * in clickedFeedIds and rebinds that row so its title takes the clicked color.
 */
package com.allalix.hfs.column.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.score.FeedStatistics;
import com.allalix.hfs.score.OnJumpToFeedDetailsListener;
import com.allalix.hfs.score.enums.FeedPageType;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.glide.GlideCustomCircleTransform;
import com.allalix.yxrequest.column.entity.ColumnDetail;
import com.allalix.yxrequest.feed.entity.Feed;

import java.util.ArrayList;
import java.util.List;

public class ColumnDetailAdapter extends BaseRecyclerAdapter<ColumnDetail.ArticleListBean,
        ColumnDetailAdapter.ViewHolder> implements OnJumpToFeedDetailsListener {
    private List<ColumnDetail.ArticleListBean> articles;
    private Context context;
    /**
     * Holds the feed ids of tapped articles; each bind checks it with contains, and
     * onJumpToFeedDetails adds each id only once.
     */
    public List<String> clickedFeedIds = new ArrayList<>();
    private OnFeedClickListener feedClickListener;

    public ColumnDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ColumnDetail.ArticleListBean item = articles.get(position);
        // Every bind reports the row as shown, so a row scrolled back into view reports again;
        // FeedStatistics decides how repeats are counted.
        FeedStatistics.getInstance().trackFeedShow(FeedPageType.PAGE_LMZY, item, item.getFeedType());

        //封面
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_score_video_default)
                .transforms(new CenterCrop(), new GlideCustomCircleTransform(context, 5.0F, 15))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // With an empty cover the load is skipped and the view is reset to the placeholder.
        if (!TextUtils.isEmpty(item.getCover())) {
            GlideUtil.loadImageWithOptions(context, item.getCover(), holder.mIvCover, options);
        } else {
            // Clearing cancels any Glide request still pending for this recycled view, so an
            // earlier row's cover cannot land here after the placeholder is set.
            Glide.with(context).clear(holder.mIvCover);
            holder.mIvCover.setImageResource(R.drawable.bg_score_video_default);
        }
        //标题
        holder.mTitle.setText(item.getTitle());
        if (item.getArticleType() == 1) {
            holder.mIvFeedIcon.setVisibility(View.GONE);
            holder.mIvFeedType.setVisibility(View.GONE);

        } else if (item.getArticleType() == 2) {
            holder.mIvFeedIcon.setVisibility(View.VISIBLE);
            holder.mIvFeedType.setVisibility(View.VISIBLE);

            holder.mIvFeedIcon.setImageResource(R.drawable.lmzy_icon_yp);
            holder.mIvFeedType.setImageResource(R.drawable.home_img_yp);

        } else if (item.getArticleType() == 3) {
            holder.mIvFeedIcon.setVisibility(View.VISIBLE);
            holder.mIvFeedType.setVisibility(View.VISIBLE);

            holder.mIvFeedIcon.setImageResource(R.drawable.lmzy_icon_sp);
            holder.mIvFeedType.setImageResource(R.drawable.lmzy_tab_sp);

        }
        holder.mFeedTypeAliasTv.setText(CommonUtils.formatCount(item.getReadCount()));
        // The read count gets the voice icon for type 2 and the read icon for every other type.
        Drawable drawable = ContextCompat.getDrawable(context, item.getArticleType() == 2 ?
                R.drawable.home_icon_voice : R.drawable.home_icon_read);
        holder.mFeedTypeAliasTv.setGravity(Gravity.CENTER_VERTICAL);
        holder.mFeedTypeAliasTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The clicked state is worked out again on each bind, so a recycled holder shows the state
        // of the article it now holds, not of its previous one.
        holder.updateTitleColor(context, clickedFeedIds.contains(item.getFeedId()));

        // Nothing happens on tap without a feed listener. The captured position stays valid after
        // appendArticles, because appended rows go after it.
        holder.itemView.setOnClickListener(view -> {
            if (feedClickListener != null) {
                UmengEvent.onEvent(context, "feed_zt_syl");
                FeedStatistics.getInstance().trackFeedClick(FeedPageType.PAGE_LMZY, item, item.getFeedType());
                feedClickListener.onFeedClick(item);
                // The bind-time position must be stored on the item before onJumpToFeedDetails
                // runs, since that method refreshes the row at getItemPosition.
                item.setItemPosition(position);
                onJumpToFeedDetails(item);
            }
        });
        holder.setFeedDetailsListener(this);
    }

    @Override
    public void setData(List<ColumnDetail.ArticleListBean> data) {
        super.setData(data);
        // Keeps the same reference, so a caller-owned list handed in here is the list that
        // appendArticles later adds to.
        articles = data;

        FeedStatistics.getInstance().clearShownFeeds(FeedPageType.PAGE_LMZY);
    }

    /**
     * Shows a new first page of articles in place of the current list.
     */
    public void replaceArticles(List<ColumnDetail.ArticleListBean> list) {
        // Copying into a new ArrayList gives the adapter a growable list of its own, and a null
        // input becomes an empty list instead.
        setData(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    /**
     * Adds a later page of articles after the rows already shown.
     */
    public void appendArticles(List<ColumnDetail.ArticleListBean> list) {
        // Null or empty pages are ignored. setData or replaceArticles must run first, because
        // articles starts null. With 10 rows and 5 new ones, start is 10 and rows 10 to 14 are
        // announced.
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = articles.size();
        articles.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_content,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onJumpToFeedDetails(Feed item) {
        // Feeds of other classes are ignored, and a repeated id neither adds a duplicate entry nor
        // triggers another refresh.
        if (item instanceof ColumnDetail.ArticleListBean) {
            ColumnDetail.ArticleListBean bean = ((ColumnDetail.ArticleListBean) item);
            String feedId = bean.getFeedId();
            if (!clickedFeedIds.contains(feedId)) {
                clickedFeedIds.add(feedId);
                notifyItemChanged(bean.getItemPosition());
            }
        }
    }

    public void setOnFeedClickListener(OnFeedClickListener feedClickListener) {
        this.feedClickListener = feedClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_feed_type)
        ImageView mIvFeedType;
        @BindView(R.id.iv_feed_icon)
        ImageView mIvFeedIcon;
        @BindView(R.id.rl_cover)
        RelativeLayout mRlCover;
        @BindView(R.id.feed_type_alias_tv)
        TextView mFeedTypeAliasTv;
        @BindView(R.id.linearLayout)
        RelativeLayout mLinearLayout;
        @BindView(R.id.title)
        TextView mTitle;

        private OnJumpToFeedDetailsListener feedDetailsListener;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both branches set a color, so a recycled title never keeps the previous row's color: c07
         * when clicked, c12 otherwise.
         */
        public void updateTitleColor(Context context, boolean isClicked) {
            //如果已点击，就提示用户
            if (isClicked) {
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.c07));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.c12));
            }
        }

        public void setFeedDetailsListener(OnJumpToFeedDetailsListener feedDetailsListener) {
            this.feedDetailsListener = feedDetailsListener;
        }
    }

    public interface OnFeedClickListener {
        void onFeedClick(ColumnDetail.ArticleListBean article);
    }
}
