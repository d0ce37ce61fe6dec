/*
 * Grid screen that shows one album's images, lets the user select up to a maximum and returns the
 * chosen paths to the caller. onCreate rebuilds the album list from AlbumHelper, prepends an
 * all-images bucket and picks the bucket by the index passed in; initViews wires the grid, the
 * preview dialogs and the confirm button. Selection flags live on the shared ImageItem objects,
 * and selectedCount mirrors the latest count from the adapter or a dialog. Confirm runs
 * ImageProcessTask, which optionally compresses each selected file off the main thread, sets the
 * result and finishes.
 */
package com.allalix.photo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.allalix.photo.Constants;
import com.allalix.photo.ImageHelper;
import com.allalix.photo.ImagePreviewDialog;
import com.allalix.photo.PhotoPick;
import com.allalix.photo.R;
import com.allalix.photo.adapter.ImageGridAdapter;
import com.allalix.photo.other.AlbumHelper;
import com.allalix.photo.other.ImageBucket;
import com.allalix.photo.other.ImageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageGridActivity extends FragmentActivity {

    private ImageGridAdapter adapter;
    private AlbumHelper albumHelper;
    private GridView gridView;
    private Button confirmButton;
    private TextView previewButton;
    private List<ImageItem> images;
    private int maxCount = 0;
    private int selectedCount = 0;
    /**
     * Defaults to true when the extra is absent; it controls both compression and the loading
     * overlay.
     */
    private boolean compress = true;
    private FrameLayout loadingView;

    private void initTitleBar() {
        FrameLayout titleContainer = (FrameLayout) findViewById(R.id.title_container);
        PhotoPick binder = PhotoPick.getInstance();
        if (binder.getBinder() != null && binder
                .getListTitleView(this) != null) {
            titleContainer.addView(binder.getListTitleView(this));
        } else {
            View titleView = LayoutInflater.from(this).inflate(R.layout.layout_photo_title, null);
            TextView title = (TextView) titleView.findViewById(R.id.title_tv);
            title.setText("选择照片");
            ImageView backIv = (ImageView) titleView.findViewById(R.id.back_iv);
            backIv.setVisibility(View.VISIBLE);
            backIv.setOnClickListener((v) -> {
                finish();
            });
            titleContainer.addView(titleView);
        }
        confirmButton = (Button) findViewById(R.id.bt);
        // Each click starts a new task that sets the result and finishes.
        confirmButton.setOnClickListener((v) -> new ImageProcessTask().execute());
        if (binder.getBinder() != null && binder.getConfirmBackground(this) != null) {
            confirmButton.setBackground(binder.getConfirmBackground(this));
        } else {
            confirmButton.setBackground(ContextCompat.getDrawable(this, R.drawable.yx_affirm_selector));
        }
        previewButton = (TextView) findViewById(R.id.preview);
        // A binder color of 0 counts as none, so the default color is used.
        if (binder.getBinder() != null && binder.getTextColor() != 0) {
            previewButton.setTextColor(binder.getTextColor());
        } else {
            previewButton.setTextColor(ContextCompat.getColor(this, R.color.color_r01));
        }
    }

    private void initViews() {
        initTitleBar();
        loadingView = (FrameLayout) findViewById(R.id.photo_loading);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ImageGridAdapter(this, images, maxCount);
        gridView.setAdapter(adapter);
        // Grid toggles report the new count here, keeping the label and selectedCount in step.
        adapter.setOnSelectCountChangeListener((this::updateSure));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Opens the preview at the tapped item over the full list; the dialog changes the same
            // item objects, so the callback only redraws the grid and takes the new count.
            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(this, images, position
                    , maxCount, selectedCount, (images, selectCount) -> {
                this.images = images;
                adapter.notifyDataSetChanged();
                updateSure(selectCount);
            });
            imagePreviewDialog.show();
        });
        previewButton.setOnClickListener((v) -> {
            if (null != images && images.size() > 0) {
                // Previews only the selected items, in grid order.
                List<ImageItem> selectImages = new ArrayList<>();
                for (ImageItem image : images) {
                    if (image.isSelected) {
                        selectImages.add(image);
                    }
                }
                if (selectImages.size() <= 0) {
                    Toast.makeText(this, "请先选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(this, selectImages, 0
                        , maxCount, selectedCount, (images, selectCount) -> {
                    List<String> ids = new ArrayList<>();
                    for (ImageItem imageItem : images) {
                        ids.add(imageItem.imageId);
                    }
                    for (ImageItem imageItem : this.images) {
                        if (ids.contains(imageItem.imageId)) {
                            // The dialog edited these same objects and ids follows selectImages
                            // order, so the index lookup reads each item's new flag; e.g. with A
                            // and B selected and B cleared in the dialog, ids is [A, B] and B
                            // takes the false flag of selectImages[1].
                            imageItem.isSelected = selectImages.get(ids.indexOf(imageItem.imageId)).isSelected;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSure(selectCount);
                });
                imagePreviewDialog.show();
            } else {
                Toast.makeText(this, "请先选择照片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        albumHelper = AlbumHelper.getHelper();
        albumHelper.init(getApplicationContext());
        // Index into the bucket list built below, where 0 is the combined bucket.
        int position = getIntent().getIntExtra(Constants.imageListKey, 0);
        albumHelper.getBucketList(true);
        List<ImageBucket> props = new ArrayList<>();
        // Null buckets are skipped; with none left the method returns before initViews, leaving
        // the views unwired.
        for (Map.Entry<String, ImageBucket> entry : albumHelper.getBucketMap().entrySet()) {
            if (entry.getValue() != null) {
                props.add(entry.getValue());
            }
        }
        if (props.size() == 0) {
            return;
        }
        // The combined bucket gathers every image and clears every selection flag, so each visit
        // starts with nothing selected.
        ImageBucket item = new ImageBucket();
        item.bucketName = "所有图片";
        item.imageList = new ArrayList<>();
        for (ImageBucket imageBucket : props) {
            item.count += imageBucket.count;
            for (ImageItem imageItem : imageBucket.imageList) {
                imageItem.isSelected = false;
            }
            item.imageList.addAll(imageBucket.imageList);
        }
        props.add(0, item);
        // An index beyond the list leaves images unset.
        if (props.size() > position) {
            images = props.get(position).imageList;
        }
        maxCount = getIntent().getIntExtra(Constants.imageListMaxKey, 0);
        compress = getIntent().getBooleanExtra(Constants.compressKey, true);
        initViews();
    }

    private void updateSure(int count) {
        // Stored so the next preview dialog starts its own count from here.
        selectedCount = count;
        confirmButton.setText("确定(" + count + ")");
    }

    private class ImageProcessTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The overlay is shown and hidden only when compressing, since plain paths return at
            // once.
            if (compress) {
                loadingView.setVisibility(View.GONE);
            }
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (compress) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Paths come from the adapter's selected map, so the result follows the adapter's
            // record of the selection.
            Collection<String> tempList = adapter.getSelectedMap().values();
            List<String> realList = new ArrayList<>();
            Iterator<String> iterator = tempList.iterator();
            String[] returnString = null;
            while (iterator.hasNext()) {
                String tempString = null;
                try {
                    // Compresses at quality 80 into new temp files, or passes the source paths
                    // through; null or empty results are dropped.
                    tempString = compress ? ImageHelper.compressImage(iterator.next(),
                            80, ImageGridActivity.this) : iterator.next();
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(tempString)) {
                    realList.add(tempString);
                }
            }


            // With nothing kept the array stays null, and the result still carries the key with
            // RESULT_OK.
            if (realList.size() > 0) {
                returnString = realList.toArray(new String[0]);
            }
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArray(Constants.imageListKey, returnString);
            returnIntent.putExtras(bundle);
            // The result is set here, before onPostExecute calls finish, so the caller receives
            // it.
            setResult(RESULT_OK, returnIntent);
            return true;
        }
    }
}
