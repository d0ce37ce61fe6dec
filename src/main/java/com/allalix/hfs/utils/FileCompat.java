/*
 * Opens or shares a file through an Intent, using a Uri from getUriForFile: a FileProvider content
 * Uri on Android N and later, and a file Uri before that. The MIME type comes from the text after
 * the last dot in the path. getImageContentUri separately finds or creates a MediaStore image
 * entry for a file.
 */
package com.allalix.hfs.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allalix.utils.FileUtil;

import java.io.File;

public class FileCompat {

    public static void openFile(Context context, File file, String openFailMsg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Example: "/sdcard/a/report.pdf" gives "pdf". A path with no dot gives the whole path,
        // since lastIndexOf returns -1 and substring then starts at 0.
        String ext = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
        String type = FileUtil.getMimeType(ext);
        intent.setDataAndType(FileCompat.getUriForFile(context, file), type);
        // A content Uri needs this read grant for the receiving app. Before N, a file Uri is used
        // with no grant, and NEW_TASK is added instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only a missing handler is caught and reported with openFailMsg. Other exceptions
        // propagate, such as the one FileProvider throws for a file outside its paths.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, openFailMsg, Toast.LENGTH_LONG).show();
        }
    }

    public static void shareFile(Context context, File file, String chooserTitle) {
        String ext = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
        String type = FileUtil.getMimeType(ext);
        // 声明要分享的文件Uri
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, FileCompat.getUriForFile(context, file));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }


    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // When no row is found, an existing file gets a new row keyed by its path and the
            // insert's Uri is returned, while a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    public static Uri getUriForFile(Context context, File file) {
        if (file == null) {
            throw new IllegalArgumentException();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

}
