/*
 * Supplies the pages of a ViewPager banner, one page per AdData in the list. Each page is inflated
 * from item_banner, its picture is loaded through GlideUtil with a BannerRequestListener, and a
 * SHOW record is saved when the page is built. Tapping a page's container runs handleBannerClick,
 * which saves a CLICK record and starts the Activity built by the app's intent helper. pageType is
 * fixed at construction and decides both the image styling and whether a click is logged as an
 * analytics event. setData swaps the list and asks the pager to refresh.
 */
package com.allalix.hfs.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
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
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.glide.GlideCustomCircleTransform;
import com.allalix.yxrequest.ad.entity.AdUpdteType;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<AdData> data;
    private Context context;
    /**
     * Set by the caller; only the value 102 changes behaviour here, in the image options and in
     * click logging.
     */
    private int pageType;
    private LayoutInflater inflater;

    public BannerAdapter(Context context, int pageType, List<AdData> data) {
        this.data = data;
        this.context = context;
        this.pageType = pageType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated view itself (see instantiateItem), so it can be removed
        // from the container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager never calls instantiateItem and data.get is
        // not reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AdData adData = data.get(position);
        // attachToRoot is false because the view is added to the container explicitly below;
        // attaching here as well would add it twice.
        View layout = inflater.inflate(R.layout.item_banner, container, false);
        layout.findViewById(R.id.container_ll).setOnClickListener(v -> {
            handleBannerClick(adData);
        });
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_banner1);
        if (pageType == 102) {
            // CenterCrop runs before the custom rounding transform, so the corners are cut on the
            // already cropped image; the placeholder shows until the load finishes, and ALL caches
            // both the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_score_video_default)
                    .transforms(new CenterCrop(), new GlideCustomCircleTransform(context, 4.0F, 15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideUtil.loadImageWithOptions(context, adData.getPicUrl(), imageView, options,
                    new BannerRequestListener(pageType, adData));
        } else {
            GlideUtil.loadImage(context, adData.getPicUrl(), imageView, new BannerRequestListener(pageType, adData));
        }
        // Runs every time this page view is created, so a page that is destroyed off screen and
        // built again is recorded again.
        HfsCommonPref.saveAdRecord(adData.getId(), adData.getMateriaId(), AdUpdteType.SHOW.getValue());
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view as its key.
        return view == object;
    }

    public void setData(List<AdData> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Observes loads without consuming them: both callbacks return false, so Glide still sets the
     * loaded drawable on success or keeps its placeholder or error handling on failure.
     */
    public static class BannerRequestListener implements RequestListener<Drawable> {

        private int pageType;
        private AdData adData;

        public BannerRequestListener(int pageType, AdData adData) {
            this.pageType = pageType;
            this.adData = adData;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

    private void handleBannerClick(final AdData adData) {
        switch (pageType) {
            case 102:
                // Only pageType 102 sends an analytics event; other types skip the switch and log
                // nothing.
                UmengEvent.onEvent(context, "course_zbk_Blbt");
                break;

        }

        HfsCommonPref.saveAdRecord(adData.getId(), adData.getMateriaId(), AdUpdteType.CLICK.getValue());

        // A null intent leaves the click recorded but opens nothing.
        Intent intent = HfsApp.getInstance().getIntentHelp().prepare(context, adData).createIntent(context, adData);

        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
