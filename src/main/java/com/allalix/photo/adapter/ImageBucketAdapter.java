/*
 * ListView adapter that builds each album row in code and binds an ImageBucket to it. getView
 * reuses a recycled LinearLayout when it gets one; otherwise it creates a row with a 70dp cover
 * image and a weighted name TextView. Binding finds those two children by index, so their order
 * must stay cover first, name second. Covers are loaded through Glide from the path of the album's
 * first picture.
 */
package com.allalix.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allalix.photo.other.ImageBucket;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Album list rows: the album's first picture, its name and picture count.
 */
public class ImageBucketAdapter extends BaseAdapter {

    private final Context context;
    private final List<ImageBucket> buckets;

    public ImageBucketAdapter(Context context, List<ImageBucket> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem assumes a position below this count.
        return buckets == null ? 0 : buckets.size();
    }

    @Override
    public ImageBucket getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Converts dp to pixels by truncating, e.g. 12dp at density 2.75 is 33px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            // AbsListView.LayoutParams are needed because the row is the list's direct child; the
            // 86dp height holds the 70dp cover plus 8dp of padding above and below.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(86)));
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(dp(70), dp(70)));
            TextView name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Width 0 with weight 1 lets the name take all the space left after the cover and its
            // margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.leftMargin = dp(12);
            row.addView(name, lp);
        }
        ImageBucket bucket = getItem(position);
        ImageView cover = (ImageView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        // Shown as the album name followed by the count in brackets, e.g. "Camera(42)".
        name.setText(bucket.bucketName + "(" + bucket.count + ")");
        if (bucket.imageList != null && !bucket.imageList.isEmpty()) {
            Glide.with(context).load(bucket.imageList.get(0).imagePath).into(cover);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous album's cover
            // when this album has no pictures.
            cover.setImageDrawable(null);
        }
        return row;
    }
}
