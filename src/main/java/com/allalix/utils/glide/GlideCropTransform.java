/*
 * Glide transformation that fits an image to a target width and caps its height, cropping the
 * middle when the scaled image would be too tall. The target size comes from the constructor, or
 * from the size Glide requests when a value is zero or negative. equals, hashCode and the disk
 * cache key all use width, height and crop type, so transforms with the same settings share cache
 * entries.
 */
package com.allalix.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideCropTransform extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String cacheKeyId = GlideCropTransform.class.getSimpleName() + VERSION;

    private int width, height;
    private CropType cropType = CropType.CENTER;

    public GlideCropTransform(int width, int height) {
        this(width, height, CropType.CENTER);
    }

    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    public GlideCropTransform(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideCropTransform) {
            GlideCropTransform other = (GlideCropTransform) o;
            return other.width == width && other.height == height && other.cropType == cropType;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Weights each field so that different sizes usually give different hashes. For example,
        // 200x300 with CENTER adds 20,000,000 + 300,000 + 10 to the prefix hash.
        return cacheKeyId.hashCode() + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + width + ", mHeight=" + height + ", mCropType=" + cropType + ")";
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The fallback size is resolved per call into locals, so the fields used by equals,
        // hashCode and cache keys keep their configured values.
        int width = this.width > 0 ? this.width : outWidth;
        int height = this.height > 0 ? this.height : outHeight;

        // scale maps the source width onto the target width; toHeight is the height the image
        // would have at that scale.
        float scale = (float) width / toTransform.getWidth();
        float toHeight = toTransform.getHeight() * scale;

        // With target 200x300, a 400x1000 source gives scale 0.5 and toHeight 500, so it is
        // center-cropped to 200x300. A 400x400 source gives toHeight 200 and is fit to 200x200.
        if (scale < 1) {
            if (toHeight > height) {
                return TransformationUtils.centerCrop(pool, toTransform, width, height);
            } else {
                return TransformationUtils.fitCenter(pool, toTransform, width, (int) toHeight);
            }
        } else {
            // A source no wider than the target keeps its width and is only cropped in height. For
            // example, 100x400 gives scale 2 and toHeight 800, and is cropped to 100x150.
            if (toHeight > height) {
                return TransformationUtils.centerCrop(pool, toTransform, toTransform.getWidth(), (int) (height / scale));
            } else {
                return toTransform;
            }
        }

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((cacheKeyId + width + height + cropType).getBytes(Key.CHARSET));
    }
}
