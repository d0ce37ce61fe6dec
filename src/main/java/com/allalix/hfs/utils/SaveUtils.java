/*
 * Saves a Bitmap as a JPEG at quality 50 into the device's DCIM area, under the folder from
 * HfsApp's getRelativePath, and picks the storage route by API level. saveImage does the
 * dispatching: below Android Q it writes a file through saveImageToDirectory and asks the media
 * scanner to index it, and on Q and later it goes through MediaStore in saveImageToMediaStore,
 * whose row comes from createImageContentValues. saveBitmapFromPath decodes a file first, and
 * saveImageAsync moves the work onto an RxJava IO thread; both then call saveImage.
 */
package com.allalix.hfs.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.rx.YxSubscriber;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SaveUtils {

    private static final String TAG = "SaveUtils";


    /**
     * decodeFile yields null for a missing or undecodable file, and saveImage turns that null into
     * false; any exception thrown on the way is printed and also reported as false.
     */
    public static boolean saveBitmapFromPath(Context context, final String path) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return saveImage(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过 MediaStore 保存图片
     *
     * @param bitmap  需要保存的bitmap
     * @return 是否保存成功
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveImageToMediaStore(Context context, final Bitmap bitmap) {
        //添加保存地址
        Uri saveUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        // The row is inserted with IS_PENDING set to 1, so the image stays hidden while its bytes
        // are written. The external collection is used whenever shared storage is mounted, and the
        // internal one otherwise.
        ContentValues values = createImageContentValues(context);
        Uri uri = context.getContentResolver().insert(saveUri, values);
        if (uri == null) {
            return false;
        }

        OutputStream os = null;
        try {
            try {
                os = context.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                // Clearing first makes the update below send only IS_PENDING, instead of sending
                // the name, path and dates again.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                //表示取消 挂起状态，此时其它的app可以使用这个文件了
                context.getContentResolver().update(uri, values, null, null);
                return true;
            } catch (Exception e) {
                // 失败是删除掉文件，（只有失败了才需要手动删除）
                context.getContentResolver().delete(uri, null, null);
                e.printStackTrace();
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Android Q 以下版本保存图片
     */
    private static boolean saveImageToDirectory(Context context, final Bitmap image) {
        // The file name is the current time in milliseconds, as in DCIM/<relative
        // folder>/<millis>.jpg, and it uses the same folder that RELATIVE_PATH names on Q and
        // later.
        File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(parentDir, HfsApp.getInstance().getRelativePath() + File.separator + System.currentTimeMillis() + ".jpg");
        BufferedOutputStream os = null;
        boolean isSaveSuccess = false;
        try {
            // Parent folders are created first, because createNewFile fails when its directory is
            // missing.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            os = new BufferedOutputStream(new FileOutputStream(file));
            // compress returns false when encoding fails, and that becomes the result. Once the
            // stream has opened, the bitmap is recycled, so on this pre-Q route the caller's
            // Bitmap can't be drawn again after saving.
            isSaveSuccess = image.compress(Bitmap.CompressFormat.JPEG, 50, os);
            if (!image.isRecycled()) {
                image.recycle();
            }
        } catch (IOException e) {
            isSaveSuccess = false;
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Make sure the file will be scanned
        MediaScannerConnection.scanFile(
                context,
                new String[]{file.getAbsolutePath()},
                new String[]{"image/*"},
                (path, uri) -> {
                }
        );
        return isSaveSuccess;
    }

    /**
     * A null bitmap is answered at once with false. Otherwise the bitmap is emitted on a
     * Schedulers.io() thread with no observeOn here, and the subscription is registered through
     * activity.addDisposable. When callback is null, saveImage is never reached, so nothing is
     * saved.
     */
    public static void saveImageAsync(final BaseActivity activity, final Bitmap bitmap, final Function1<Boolean, Unit> callback) {
        if (bitmap == null) {
            if (callback != null) {
                callback.invoke(false);
            }
            return;
        }
        try {
            activity.addDisposable(Flowable.just(bitmap)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new YxSubscriber<Bitmap>() {
                        @Override
                        public void onResult(Bitmap bitmap) {
                            if (callback != null) {
                                callback.invoke(saveImage(activity, bitmap));
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean saveImage(Context context, final Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveImageToDirectory(context, bitmap);
        } else {
            return saveImageToMediaStore(context, bitmap);
        }
    }

    /**
     * Builds the MediaStore row for one image: a <millis>.jpg display name, a path under DCIM,
     * pending state and three date columns. Each date comes from its own currentTimeMillis call.
     * saveImageToMediaStore reuses the returned object and clears it before its update.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues createImageContentValues(Context context) {
        ContentValues values = new ContentValues();
        // 文件名
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        //添加保存系统存储位置(公共目录 DIRECTORY_DCIM 相册文件夹下),这个目录只是一个相对目录，不是我们手动创建出来的file文件路径
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + HfsApp.getInstance().getRelativePath());
        //表示当前文件处于挂起状态，之后的处理完成后再 取消 挂起状态
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }
}
