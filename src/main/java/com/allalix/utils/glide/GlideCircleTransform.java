/*
 * A Glide bitmap transformation that circle-crops through TransformationUtils.circleCrop into the
 * requested size, passing Glide's bitmap pool along. It has no parameters, so every instance is
 * equal. equals, hashCode and the disk cache key all derive from the one ID string, which keeps
 * Glide's memory and disk caches consistent for any instance.
 */
package com.allalix.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a centred circle.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.allalix.utils.glide.GlideCircleTransform";

    public GlideCircleTransform() {
    }

    /**
     * The Context is ignored, so this behaves exactly like the no-argument form.
     */
    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
