/*
 * Glide transformation paired with a color overlay on an ImageView. The constructor sets a
 * SRC_OVER color filter on the given view, so the view draws the tint and the bitmap carries none.
 * transform only caps the longer side at 4096 pixels through downscaleBitmap and otherwise passes
 * the image through. On a null result or an exception it returns the input. equals, hashCode and
 * the disk cache key depend only on the color.
 */
package com.allalix.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideMaskTransform extends BitmapTransformation {
    private static final int VERSION = 2;
    private static final String cacheKeyId = GlideMaskTransform.class.getSimpleName() + VERSION;

    private int color;

    /**
     * A null imageView skips the tint, but the color still takes part in equality and cache keys.
     */
    public GlideMaskTransform(@ColorInt int color,ImageView imageView) {
        this.color = color;
        if(imageView!=null)
            imageView.setColorFilter(this.color, PorterDuff.Mode.SRC_OVER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideMaskTransform) {
            GlideMaskTransform other = (GlideMaskTransform) o;
            return other.color == color;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The color is weighted before being added to the prefix hash; int overflow simply wraps,
        // and equal colors still give equal hashes.
        return cacheKeyId.hashCode() + color * 100000;
    }

    @Override
    public String toString() {
        return "GlideMaskTransform{" +
                "mColor=" + color +
                '}';
    }

    /**
     * Returns null for null input, the same bitmap when its longer side is 4096 or less, and
     * otherwise a scaled copy.
     */
    private Bitmap downscaleBitmap(BitmapPool mBitmapPool, Bitmap source) throws Exception{

        if(source == null){
            return null;
        }
        Bitmap pic=null;
        int max = Integer.MAX_VALUE;
        int width = source.getWidth();
        int height = source.getHeight();
        if (Math.max(width, height) > 4096) {
            max = 4096;
            // For example, 8192x2048 gives ratio 0.5 and a 4096x1024 result; filtering is on for
            // smoother downsampling.
            float ratio = max / (float) Math.max(width, height);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            source = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            width = source.getWidth();
            height = source.getHeight();
            // The scaled source is drawn into the pooled or new bitmap before it is returned.
            pic = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            if (pic == null) {
                pic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            new Canvas(pic).drawBitmap(source, 0, 0, null);
        } else {
            pic = source;
        }
        return pic;
    }
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        try {
            Bitmap pic = downscaleBitmap(pool, toTransform);
            if(pic==null)return toTransform;
            return pic;

        } catch (Exception e) {
            return toTransform;
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((cacheKeyId + color).getBytes(Key.CHARSET));
    }
}
