/*
 * Album list screen that opens the image grid for a chosen album and relays its result. onCreate
 * loads the buckets with a combined all-images entry at the top, reads the limit and compress
 * extras, then builds the title bar and list. A row tap starts ImageGridActivity with the row
 * index, limit and compress flag; an OK result with data is passed on unchanged as this screen's
 * result before it finishes.
 */
package com.allalix.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.allalix.photo.Constants;
import com.allalix.photo.PhotoPick;
import com.allalix.photo.R;
import com.allalix.photo.adapter.ImageBucketAdapter;
import com.allalix.photo.other.AlbumHelper;
import com.allalix.photo.other.ImageBucket;
import com.allalix.photo.other.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class MultiPictureSelectActivity extends FragmentActivity {
    private ImageBucketAdapter adapter;
    private ListView bucketList;
    private AlbumHelper albumHelper;
    private List<ImageBucket> buckets;
    private int maxCount = 0;
    private boolean compress = true;

    private void loadBuckets() {
        buckets = albumHelper.getBucketList(true);
        ImageBucket item = new ImageBucket();
        item.bucketName = "所有图片";
        item.imageList = new ArrayList<>();
        for (ImageBucket imageBucket : buckets) {
            // Counts and items are summed from every bucket, and all selection flags are cleared
            // first.
            item.count += imageBucket.count;
            for (ImageItem imageItem : imageBucket.imageList) {
                imageItem.isSelected = false;
            }
            item.imageList.addAll(imageBucket.imageList);
        }
        // Putting the combined bucket first makes row 0 the all-images view, matching index 0 in
        // the grid screen's own rebuilt list.
        buckets.add(0, item);
        maxCount = getIntent().getIntExtra(Constants.imageListMaxKey, 0);
        compress = getIntent().getBooleanExtra(Constants.compressKey, true);
    }

    private void initTitleBar() {
        FrameLayout titleContainer = (FrameLayout) findViewById(R.id.title_container);
        PhotoPick binder = PhotoPick.getInstance();
        if (binder.getBinder() != null && binder.getTitleView(this) != null) {
            titleContainer.addView(binder.getTitleView(this));
        } else {

            View titleView = LayoutInflater.from(this).inflate(R.layout.layout_photo_title, null);
            titleView.setBackgroundResource(R.color.color_r01);
            TextView title = (TextView) titleView.findViewById(R.id.title_tv);
            TextView right = (TextView) titleView.findViewById(R.id.right_tv);
            // In the default title the right-hand text closes the picker without setting a result.
            right.setVisibility(View.VISIBLE);
            title.setText("选择相册");
            title.setTextColor(ContextCompat.getColor(this, R.color.color_c01));
            right.setOnClickListener((v) -> {
                finish();
            });
            titleContainer.addView(titleView);
        }

    }

    private void initList() {
        initTitleBar();
        bucketList = (ListView) findViewById(R.id.listview);
        adapter = new ImageBucketAdapter(this, buckets);
        bucketList.setAdapter(adapter);
        bucketList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MultiPictureSelectActivity.this, ImageGridActivity.class);
            // Only the index is passed; the grid screen rebuilds its own bucket list from
            // AlbumHelper and looks the index up there.
            intent.putExtra(Constants.imageListKey, position);
            intent.putExtra(Constants.imageListMaxKey, maxCount);
            intent.putExtra(Constants.compressKey, compress);
            startActivityForResult(intent, Constants.pickRequestCode);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less returns keep this screen open so another album can be chosen.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                // Forwarding the grid's intent keeps the path array under imageListKey for the
                // original caller.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);
        albumHelper = AlbumHelper.getHelper();
        albumHelper.init(getApplicationContext());
        loadBuckets();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the init call in onCreate.
        albumHelper.destroy();
    }
}
