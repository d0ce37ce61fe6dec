/*
 * Static image helpers for the picker. compressImage decodes a file downsampled toward screen size
 * with its longer side capped at 1500 pixels, rotates it by the EXIF orientation and writes a JPEG
 * at the given quality into a new temp file. Temp files come from createTempFile in the directory
 * chosen by getStorageDir, and loadImage shows local files through Glide.
 */
package com.allalix.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * sample size taken from the longer side over the matching screen dimension. For example,
     * 4000x3000 on a 1080x1920 screen takes the width branch, giving round(4000/1080)=4, so about
     * 1000x750 is decoded.
     */
    private static Bitmap decodeScaledBitmap(Context context, String imagePath) {
        int destHeight = context.getResources().getDisplayMetrics().heightPixels;
        int destWidth = context.getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int size = 1;
        if (height >= width) {
            size = Math.round((float) height / (float) destHeight);
        } else {
            size = Math.round((float) width / (float) destWidth);
        }
        Bitmap bitmap = null;
        // Images under about half the screen round to 0, so the sample size is clamped to 1.
        if (size < 1) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        } else {
            options.inJustDecodeBounds = false;
            options.inSampleSize = size;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }

        if (null == bitmap) {
            return null;
        }
        int width1 = bitmap.getWidth();
        int height1 = bitmap.getHeight();
        int degree = getExifRotation(imagePath);
        Matrix matrix = new Matrix();
        if (degree != 0) {
            //旋转图片
            matrix.postRotate((float) degree);
        }
        // Factor that brings the longer side to 1500 pixels, e.g. 0.5 for a 3000 pixel side; a
        // bitmap already shorter is returned as decoded.
        float scale = Math.max(1500, 1500) / (float) Math.max(width1, height1);
        if (scale > 1) {
            return bitmap;
        }
        matrix.setScale(scale, scale);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, width1, height1,
                matrix, false);
        return resultBitmap;

    }

    /**
     * Gives the app-specific external folder when storage is mounted, otherwise the internal cache
     * directory, where the folder name is not used.
     */
    public static File getStorageDir(Context context, String folderName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){

            return context.getExternalFilesDir(folderName);
        } else {
            return context.getCacheDir();
        }
    }

    public static File createPictureFile(Context context, String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            // 默认是png
            suffix = ".png";
        }
        File temp = createTempFile(suffix, getStorageDir(context, Environment.DIRECTORY_PICTURES));
        return temp;
    }
    /**
     * Returns the path of the new JPEG, or null when the path is empty, decoding fails or no
     * output file could be created.
     */
    public static String compressImage(String filePath, int compressImageQuality, Context context) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap bitmap = decodeScaledBitmap(context, filePath);
        if (null == bitmap) {
            return null;
        }
        File imageFile = createDefaultPictureFile(context);
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        try {
            //旋转图片
            int degree = getExifRotation(filePath);
            Matrix matrix = new Matrix();
            // Rotation is applied while copying, with filtering, so the written JPEG is upright
            // for EXIF 90, 180 and 270.
            matrix.postRotate((float) degree);
            Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(imageFile));
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, compressImageQuality, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            resultBitmap.recycle();

        } catch (IOException e) {
            // A failed write removes the partly written file.
            imageFile.delete();
        } finally {
            bitmap.recycle();
        }

        return imageFile.getAbsolutePath();
    }

    public static File createDefaultPictureFile(Context context) {
        return createTempFile(".png", getStorageDir(context, Environment.DIRECTORY_PICTURES));
    }

    /**
     * Creates a uniquely named empty file whose prefix is fx_ plus the current milliseconds; it
     * logs and returns null for a null directory, and returns null after printing the trace if
     * creation fails.
     */
    public static File createTempFile(String suffix, File dir) {
        if (null == dir) {
            Log.e("ImageHelper", "Dir can not be null!");
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File image = null;
        try {
            image = File.createTempFile("fx_"
                    + System.currentTimeMillis(), suffix, dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Maps the EXIF orientation tag to degrees; unreadable files, a missing tag and any other
     * orientation value give 0.
     */
    public static int getExifRotation(final String mCurrentPhotoPath) {
        ExifInterface exif = null;
        int rotation = 0;
        try {
            exif = new ExifInterface(mCurrentPhotoPath);
        } catch (IOException e) {

        }
        if (exif == null) {
            return 0;
        }
        int exifRotation;
        // -1 marks a missing orientation tag
        exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        if (exifRotation != -1) {
            if (exifRotation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        }
        return rotation;
    }


    /**
     * Loads a local file into the view with Glide, caching all variants on disk and using the same
     * drawable as placeholder and error image; the listener receives the load outcome.
     */
    public static void loadImage(Context context, String imagePath, ImageView imageView, RequestListener<Drawable> requestListener) {
        Glide.with(context).load(new File(imagePath)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(ContextCompat.getDrawable(context, R.drawable.bg_place_holder)).placeholder
                        (ContextCompat
                                .getDrawable(context, R.drawable.bg_place_holder))).listener(requestListener).into(imageView);
    }
}
