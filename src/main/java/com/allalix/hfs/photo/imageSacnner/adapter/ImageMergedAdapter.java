/*
 * Pages through the exam paper's image list, rendering each entry as a single combined bitmap that
 * can be long-pressed to save.
 */
package com.allalix.hfs.photo.imageSacnner.adapter;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.photo.imageSacnner.ImageInfo;
import com.allalix.hfs.utils.ShowImageHelp;

public class ImageMergedAdapter extends BaseImageScannerAdapter {


    public ImageMergedAdapter(BaseActivity activity, ImageInfo imageInfo) {
        super(imageInfo, activity);
    }

    @Override
    protected void loadImage(int position, PhotoView image, ProgressBar progressBar) {
        OnLoadBitmapListener listener = new OnLoadBitmapListener<Bitmap>(progressBar, image);
        // The Disposable for the asynchronous combination is handed to the activity; the entry is
        // taken from the image list by page position.
        activity.addDisposable(
        ShowImageHelp.loadCombinedBitmaps(activity, image,
                imageInfo.getExamPapers().getImageList().get(position),
                listener,
                false));
    }



}
