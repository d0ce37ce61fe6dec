/*
 * Glide transformation that rounds chosen corners of a bitmap while keeping it at its own size.
 * The constructor stores the converted radius and a corner bitmask, and transform passes both to
 * createRoundedBitmap. That method draws an opaque mask into a pooled bitmap: a rounded rectangle
 * with square patches over the corners left unrounded. It then draws the image with SRC_IN, so
 * only pixels under the mask remain.
 */
package com.allalix.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.IntDef;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.allalix.utils.CommonUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.MessageDigest;

public class GlideCustomCircleTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, after dp2px conversion.
     */
    private int radius;
    /**
     * Bitmask of CORNER_* flags naming the corners to round.
     */
    private int cornerMode;

    /**
     * Each single-corner flag occupies its own bit, so the flags combine with | into the composite
     * modes below.
     */
    public static final int CORNER_NONE = 0x0;

    public static final int CORNER_TOP_LEFT = 0x1 << 0;
    public static final int CORNER_TOP_RIGHT = 0x1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 0x1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 0x1 << 3;

    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT
            | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    public static final int CORNER_TOP = CORNER_TOP_LEFT | CORNER_TOP_RIGHT;

    public static final int CORNER_BOTTOM = CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    public static final int CORNER_LEFT = CORNER_TOP_LEFT | CORNER_BOTTOM_LEFT;

    public static final int CORNER_RIGHT = CORNER_TOP_RIGHT | CORNER_BOTTOM_RIGHT;

    /**
     * flag = true lets lint accept OR-combined values of these constants.
     */
    @IntDef(value = {CORNER_NONE, CORNER_TOP_LEFT, CORNER_TOP_RIGHT, CORNER_BOTTOM_LEFT, CORNER_BOTTOM_RIGHT,
            CORNER_ALL, CORNER_TOP, CORNER_BOTTOM, CORNER_LEFT, CORNER_RIGHT}, flag = true)
    @Retention(RetentionPolicy.SOURCE)
    public @interface CORNER_MODE {
    }
    public GlideCustomCircleTransform(Context mContext) {
         // The default is a radius of 4 on every corner, converted through CommonUtils.dp2px with the
         // context.
         this(mContext,4,CORNER_ALL);
    }
    public GlideCustomCircleTransform(Context mContext,float redius,@CORNER_MODE int cornerMode) {
         this.radius=CommonUtils.dp2px(mContext,redius);
         this.cornerMode=cornerMode;
    }

    /**
     * Returns the original bitmap if any step throws; otherwise returns a new width x height
     * ARGB_8888 bitmap from the pool.
     */
    public Bitmap createRoundedBitmap(BitmapPool pool,Bitmap toTransform,int radius,@CORNER_MODE int cornerMode){
        try{
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Starts fully transparent, so the mask drawn next is the only coverage that SRC_IN
            // keeps.
            canvas.drawARGB(0, 0, 0, 0);
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // corners that are not rounded get filled back in as square corners
            int tempCornerMode=CORNER_ALL ^ cornerMode;
            // XOR with CORNER_ALL selects the corners that were not asked for. For example,
            // CORNER_TOP (0x3) gives 0xC, so both bottom corners are squared off.
            if ((tempCornerMode & CORNER_TOP_LEFT) != CORNER_NONE) {
                drawTopLeftCorner(canvas, paint, radius, width, height);
            }
            if ((tempCornerMode & CORNER_TOP_RIGHT) != CORNER_NONE) {
                drawTopRightCorner(canvas, paint, radius, width, height);
            }
            if ((tempCornerMode & CORNER_BOTTOM_LEFT) != CORNER_NONE) {
                drawBottomLeftCorner(canvas, paint, radius, width, height);
            }
            if ((tempCornerMode & CORNER_BOTTOM_RIGHT) != CORNER_NONE) {
                drawBottomRightCorner(canvas, paint, radius, width, height);
            }
            // SRC_IN keeps the image's pixels only where the mask has alpha, which leaves the
            // rounded corners transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            Rect rect=new Rect(0,0,width,height);
            // The same source and destination rect draws the image one to one, with no scaling.
            canvas.drawBitmap(toTransform, rect, rect, paint);
            return result;
        }catch (Exception e){
            return toTransform;
        }
    }
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createRoundedBitmap(pool,toTransform,radius,cornerMode);
    }



    /**
     * 画右上角
     */
    private void drawTopRightCorner(Canvas canvas, Paint paint, int radius, int width, int height) {
        // Each corner helper fills a square with sides of radius in its corner; for example, width
        // 100 and radius 8 give Rect(92,0,100,8) here.
        Rect rect = new Rect(width - radius , 0, width, radius);
        canvas.drawRect(rect, paint);
    }

    /**
     * 画左上角
     */
    private void drawTopLeftCorner(Canvas canvas, Paint paint, int radius, int width, int height) {
        Rect rect = new Rect(0, 0, radius, radius);
        canvas.drawRect(rect, paint);
    }

    /**
     * 画右下角
     */
    private void drawBottomRightCorner(Canvas canvas, Paint paint, int radius, int width, int height) {
        Rect rect = new Rect(width - radius, height-radius, width, height);
        canvas.drawRect(rect, paint);
    }

    /**
     * 画左下角
     */
    private void drawBottomLeftCorner(Canvas canvas, Paint paint, int radius, int width, int height) {
        Rect rect = new Rect(0, height-radius, radius, height);
        canvas.drawRect(rect, paint);
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds the class name, radius and corner mode, so each shape gets its own disk
        // cache entries.
        messageDigest.update((GlideCustomCircleTransform.class.getSimpleName() + radius + "_" + cornerMode).getBytes());


    }
    public String getClassName(){
        return GlideCustomCircleTransform.class.getName();
    }
}
