/*
 * Draws a loaded bitmap over a solid color as a Glide bitmap transformation, so transparent pixels
 * show that color. transform hands the source to drawOnBackground and returns the source unchanged
 * if anything throws. drawOnBackground first shrinks images whose longer side exceeds 4096 pixels.
 * It then paints the color into a same-sized ARGB_8888 bitmap, taken from Glide's pool or newly
 * created, and draws the image over it. The color field is the only state.
 */
package com.allalix.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.ColorInt;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideBackgroundTransform extends BitmapTransformation {
    /**
     * ARGB color int filled under the image before the image is drawn.
     */
    private int color;
    public GlideBackgroundTransform(Context mContext, @ColorInt int color) {
         this.color =color;
    }

    /**
     * Returns null for a null source; otherwise a new bitmap the size of the source after any
     * scaling, never the source itself.
     */
    private Bitmap drawOnBackground(BitmapPool mBitmapPool, Bitmap source) throws Exception{

        if(source == null){
            return null;
        }
        Bitmap reusedBitmap;
        int max = Integer.MAX_VALUE;
        int width = source.getWidth();
        int height = source.getHeight();
        if (Math.max(width, height) > 4096) {
            max = 4096;
            // Scales so the longer side lands on 4096. For example, 8192x6144 gives ratio 0.5 and
            // a 4096x3072 copy, with filtering on for smoother downsampling.
            float ratio = max / (float) Math.max(width, height);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            source = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            width = source.getWidth();
            height = source.getHeight();
            reusedBitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            if (reusedBitmap == null) {
                reusedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            final Canvas canvas = new Canvas(reusedBitmap);
            canvas.drawColor(color);
            final Paint paint = new Paint();
            // The CLAMP shader spans a rect of exactly the bitmap's size, so pixels map one to
            // one, and the paint's default mode composites the image's alpha over the color.
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            final RectF rect = new RectF(0f, 0f, width, height);
            canvas.drawRect(rect, paint);
            return reusedBitmap;

        } else {
            // Images within 4096 keep their own size; outWidth and outHeight from transform are
            // not read on either branch.
            reusedBitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            if (reusedBitmap == null) {
                reusedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            final Canvas canvas = new Canvas(reusedBitmap);
            canvas.drawColor(color);
            final Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            final RectF rect = new RectF(0f, 0f, width, height);
            canvas.drawRect(rect, paint);
            return reusedBitmap;
        }

    }
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        try {
            return drawOnBackground(pool, toTransform);
        } catch (Exception e) {
            return toTransform;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
         // The key holds the class name and the color, so instances with different colors keep
         // separate disk cache entries.
         messageDigest.update((GlideBackgroundTransform.class.getSimpleName() + color).getBytes());
    }
    public String getClassName(){
        return GlideBackgroundTransform.class.getName();
    }
}
