/*
 * Glide transformation that only shrinks: images wider than the target width are scaled down to it
 * with their aspect ratio kept, and narrower ones pass through unchanged. Width and height come
 * from the constructor, or from Glide's requested size when zero or negative, as with the
 * no-argument constructor. Both values feed equals, hashCode and the cache key.
 */
package com.allalix.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideZoomTransform extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String cacheKeyId = GlideZoomTransform.class.getSimpleName() + VERSION;

    private int width, height;

    public GlideZoomTransform() {
        this(0, 0);
    }


    public GlideZoomTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideZoomTransform) {
            GlideZoomTransform other = (GlideZoomTransform) o;
            return other.width == width && other.height == height;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return cacheKeyId.hashCode() + width * 100000 + height * 1000;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + width + ", mHeight=" + height + ")";
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The fallback uses locals, so equals, hashCode and the cache key stay the same
        // across transforms.
        int targetWidth = width > 0 ? width : outWidth;
        int targetHeight = height > 0 ? height : outHeight;

        // For example, target width 300 and a 1200x800 source give scale 0.25 and toHeight 200, so
        // fitCenter yields 300x200.
        float scale = (float) targetWidth / toTransform.getWidth();
        float toHeight = toTransform.getHeight() * scale;

        // Only the width ratio decides the result; the image keeps its aspect ratio and is never
        // cropped.
        if (scale < 1) {
            return TransformationUtils.fitCenter(pool, toTransform, targetWidth, (int) toHeight);
        } else {
            return toTransform;
        }

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((cacheKeyId + width + height).getBytes(Key.CHARSET));
    }
}
