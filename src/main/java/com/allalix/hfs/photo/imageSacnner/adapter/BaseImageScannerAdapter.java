/*
 * Shows one zoomable image per pager page and lets the user long-press a loaded image to save it
 * to the gallery. instantiateItem inflates the page layout, finds its PhotoView and ProgressBar,
 * and hands both to the subclass's loadImage, which chooses what to load. destroyItem cancels the
 * Glide request on that view before detaching the page. OnLoadBitmapListener hides the spinner
 * when a load ends. On success it installs a long-press that asks for confirmation, requests
 * storage permission and saves the image asynchronously, then shows a toast with the result.
 */
package com.allalix.hfs.photo.imageSacnner.adapter;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.photo.imageSacnner.ImageInfo;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.SaveUtils;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.utils.GlideApp;
import com.allalix.utils.ImageUtils;
import com.allalix.utils.ToastUtils;

import kotlin.Unit;

public abstract class BaseImageScannerAdapter extends PagerAdapter {


    protected BaseActivity activity;

    protected LayoutInflater inflater;

    protected ImageInfo imageInfo;

    /**
     * 获取存储权限后回调
     */
    protected void withStoragePermission(final OnGrantedListener listener){
        // From API 16 both write and read storage permissions are requested; below that only write
        // is asked for, since READ_EXTERNAL_STORAGE was introduced at API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            PermissionUtil.Companion.with(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(() -> {
                        listener.onGranted();
                        // The permission callback is a Kotlin function type, so the lambda must
                        // return Unit.
                        return Unit.INSTANCE;
                    });
        } else {
            PermissionUtil.Companion.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(() -> {
                listener.onGranted();
                return Unit.INSTANCE;
            });
        }
    }

    public BaseImageScannerAdapter(ImageInfo imageInfo, BaseActivity activity){
        this.imageInfo = imageInfo;
        this.activity = activity;
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(activity);
        }
    }

    /**
     * T is the resource type Glide delivers, usually Bitmap here. Both callbacks return false so
     * that Glide still sets the result or error on the target itself.
     */
    protected class OnLoadBitmapListener<T> implements RequestListener<T> {


        private ProgressBar progressBar;
        private View view;

        public OnLoadBitmapListener(ProgressBar progressBar, View view) {
            this.progressBar = progressBar;
            this.view = view;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target<T> target, boolean b) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onResourceReady(T resource, Object o, Target<T> target, DataSource dataSource, boolean b) {
            progressBar.setVisibility(View.GONE);
            // The save option is attached only after a successful load, so a failed or
            // still-pending page never offers saving.
            view.setOnLongClickListener(view -> {

                DialogUtil.createAlertBuilder(activity, "保存图片到图库")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", (dialog, i) -> {
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                // A Drawable is first converted to a Bitmap; a resource of any
                                // other type is ignored and nothing is saved.
                                if (resource != null) {
                                    if (resource instanceof Drawable) {
                                        withStoragePermission(() -> saveBitmap(ImageUtils.drawableToBitmap((Drawable) resource)));
                                    } else if (resource instanceof Bitmap){
                                        withStoragePermission(() -> saveBitmap((Bitmap) resource));
                                    }
                                }
                            }
                        })
                        .setCancelable(true)
                        .create()
                        .show();

                // Returning false leaves the long-click unconsumed.
                return false;
            });

            return false;
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // The callback gets a success flag, and a toast is shown whether or not the save worked.
        SaveUtils.saveImageAsync(activity, bitmap, isSuccess -> {
            ToastUtils.show(activity, isSuccess ? "保存成功" : "保存失败");
            return Unit.INSTANCE;
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        View imageLayout = (View) object;
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        // Clearing the request cancels any load still in flight for this view, so a removed page
        // cannot receive a late image.
        GlideApp.getGlideRequests(activity).clear(imageView);
        container.removeView(imageLayout);

    }

    @Override
    public int getCount() {
        return imageInfo.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);

        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);

        loadImage(position, imageView, progressBar);

        // The inflated layout is both added to the container and returned as the page key;
        // isViewFromObject matches pages by identity against this object.
        container.addView(imageLayout);

        return imageLayout;
    }

    /**
     * Implementations must start a load into image and should pass an OnLoadBitmapListener so that
     * progressBar is hidden when the load finishes.
     */
    protected abstract void loadImage(int position, PhotoView image, ProgressBar progressBar);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
