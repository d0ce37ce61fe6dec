/*
 * Supplies the pages of a ViewPager banner, one page per AdData in the list. Each page inflates
 * item_banner, loads the ad picture through Glide and records a show event when the image is
 * ready. A tap records click analytics and, for ads with a nonzero mode and a target, records a
 * click event and starts the Activity that the app's intent helper builds. For mode 1 the target
 * first gets a userType query parameter, and that change is written back into the AdData.
 */
package com.allalix.hfs.score;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.score.enums.FeedPageType;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.glide.GlideCustomCircleTransform;
import com.allalix.yxrequest.ad.entity.AdUpdteType;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.util.List;

public class AifudaoBannerAdapter extends PagerAdapter{
    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null, which getCount reports as zero pages; setData replaces it as a whole.
     */
    private List<AdData> data;

    public AifudaoBannerAdapter(Context context, List<AdData> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it undoes the
        // addView made there.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a fresh view; the same AdData is captured by the click handler and
        // the image listener for this page.
        final AdData adData = data.get(position);
        View view = inflater.inflate(R.layout.item_banner,container,false);
        view.findViewById(R.id.container_ll).setOnClickListener(v -> handleClick(adData));
        ImageView imageView = view.findViewById(R.id.iv_banner1);
        // CenterCrop runs before the custom corner transform, and DiskCacheStrategy.ALL caches
        // both the source and the transformed image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.bg_score_video_default)
                .transforms(new CenterCrop(), new GlideCustomCircleTransform(context, 4f, 15))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideUtil.loadImage(context, adData.getPicUrl(), imageView, requestOptions, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide to handle the failure as usual, so the placeholder
                // stays shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The show event is saved only once the image is actually ready; returning false
                // still lets Glide put the image into the view.
                HfsCommonPref.saveAdEvent(adData.getId(), adData.getMateriaId(), AdUpdteType.SHOW.getValue());
                return false;
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    public void setData(List<AdData> data) {
        this.data = data;
        // notifyDataSetChanged makes the pager read getCount again for the new list.
        notifyDataSetChanged();
    }

    private void handleClick(AdData adData) {
        //feed埋点打卡
        FeedStatistics.getInstance().trackFeedClick(FeedPageType.PAGE_HOME, null, FeedCustomType.FEED_FUDAO);

        // Both analytics events fire on every tap, even when the checks below then return early.
        UmengEvent.onEvent(context, "kf_sy_Bafd");
        UmengEvent.onEvent(context, "feed_zt_syl");

        // Mode 0 or an empty target ends the click here, so no click event is saved and nothing is
        // opened.
        if (adData.getMode() == 0 || TextUtils.isEmpty(adData.getTarget())) {
            return;
        }

        if (adData.getMode() == 1) {
            addUserTypeToTarget(adData);
        }
        // Saved before the intent is built, so a click is recorded even when no intent results.
        HfsCommonPref.saveAdEvent(adData.getId(), adData.getMateriaId(), AdUpdteType.CLICK.getValue());
        Intent intent = HfsApp.getInstance().getIntentHelp().prepare(context, adData).createIntent(context,adData);
        // The helper may return null, and then nothing is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Adds userType=1 when the app runs as the student client and userType=2 otherwise. For
     * example, a student target "a/b" becomes "a/b?userType=1", and a non-student "a?x=1" becomes
     * "a?x=1&userType=2". Because setTarget stores the result, a second tap finds the string
     * already present and does not append it again.
     */
    private void addUserTypeToTarget(AdData adData) {
        String currentTarget = adData.getTarget();
        String userTargetStr = "userType=" + (HfsApp.getInstance().isStudentClient() ? 1 : 2);
        if (currentTarget.contains("?")) {
            //target本身包含问号
            if (!currentTarget.contains(userTargetStr)) {
                //不包含userType
                currentTarget = currentTarget + "&" + userTargetStr;
                adData.setTarget(currentTarget);
            }
        } else {
            //target不含有问号
            currentTarget = currentTarget + "?" + userTargetStr;
            adData.setTarget(currentTarget);
        }
    }
}
