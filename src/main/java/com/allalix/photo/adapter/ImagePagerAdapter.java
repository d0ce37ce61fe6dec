/*
 * PagerAdapter that creates a fresh ImageView for each page the pager asks for, loads the page's
 * path into it with Glide scaled to fit, and removes the view when the page is destroyed. The view
 * itself serves as the page key, which isViewFromObject compares by identity.
 */
package com.allalix.photo.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Pages of full-size pictures, one per path (file path or URL).
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final String[] paths;
    private final Context context;

    public ImagePagerAdapter(String[] paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null array gives no pages.
        return paths == null ? 0 : paths.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(context).load(paths[position]).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as the page object.
        container.removeView((View) object);
    }
}
