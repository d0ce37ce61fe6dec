/*
 * Converts bitmaps: it stacks several into one, scales, renders a drawable, and moves between a
 * bitmap and JPEG Base64 text. Each method returns null on null or empty input instead of
 * throwing. decodeImage strips an optional data URI header and then hands the rest to
 * base64ToBitmap.
 */
package com.allalix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 图片工具：合并、缩放、Base64 转换
 */
public class ImageUtils {

    /** 多张图片竖向拼接成一张，宽度取最大的那张 */
    public static Bitmap mergeBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        int width = 0;
        int height = 0;
        // The first pass sizes the canvas and skips nulls: images of 100x50 and 80x30 give 100x80.
        // If every entry is null or zero-sized, null is returned.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null) {
                continue;
            }
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The white fill shows wherever a narrower image leaves space, such as the 20 px strip to
        // the right of the 80-wide image.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null) {
                continue;
            }
            // Each image is left-aligned at the running top, so the second one above starts at y
            // 50.
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // filter true smooths the result; scale 0.5 on 200x100 gives 100x50.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1 px.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG drops transparency; NO_WRAP yields a single line with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Malformed Base64 throws IllegalArgumentException; bytes that aren't an image make
        // decodeByteArray return null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** 图片：base64 数据，可带 data:image/...;base64, 前缀 */
    public static Bitmap decodeImage(String image) {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        // For data:image/png;base64,AAAA only the text after the comma, AAAA, is decoded. Without
        // the prefix, -1 + 1 keeps the whole string.
        int comma = image.startsWith("data:") ? image.indexOf(',') : -1;
        return base64ToBitmap(image.substring(comma + 1));
    }
}
