/*
 * Resolves the app's storage folders, using external app storage when it is writable and the
 * internal cache otherwise, and creates, sizes, clears and deletes files in them. The methods
 * share two pieces of static state. The first is the external-storage flags, which
 * updateStorageState refreshes before every method that reads them. The second is customSubDir,
 * which setSubDir stores and the sub-directory path methods append, so it needs setting before
 * those methods run. Other methods write bitmaps as PNG or JPEG, Base64-encode files, read EXIF
 * rotation and media durations, map extensions to MIME types and turn content or file Uris into
 * paths. Most failures are swallowed and reported as null, false, 0 or an empty string.
 */
package com.allalix.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {
    /**
     * Standard folder names from Environment, passed as the type argument of getStorageDir.
     */
    public final static String musicDirName = Environment.DIRECTORY_MUSIC;
    public final static String picturesDirName = Environment.DIRECTORY_PICTURES;
    public final static String dcimDirName = Environment.DIRECTORY_DCIM;
    private static final String TAG = "FileUtil";
    //Alias 或者 name 是一样的
    public final static String pictureDirAlias = Environment.DIRECTORY_PICTURES;

    /**
     * Hold the last state seen by updateStorageState. Methods that read externalStorageWriteable
     * call it first, so they never act on an old value.
     */
    static boolean externalStorageAvailable = false;
    static boolean externalStorageWriteable = false;

    /**
     * Folder name that the sub-directory path methods append. While it is unset, string
     * concatenation writes this segment as "null".
     */
    private static String customSubDir;

    public static File createTempFile(String ext, File dir) {
        if (dir == null) {
            throw new IllegalArgumentException("Dir can not be null!");
        }

        // The directory is created first, because File.createTempFile needs it to exist.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File tempFile = null;
        try {
            // File.createTempFile adds a random number between this prefix and ext, so two calls
            // in the same millisecond still get different names.
            String tempFilename = "fx_" + System.currentTimeMillis();
            tempFile = File.createTempFile(tempFilename, ext, dir);
        } catch (IOException e) {
            // An IO failure is reported as null, so callers must check the result.
            tempFile = null;
        }
        return tempFile;
    }

    public static File getPicturesDir(Context context) {
        return FileUtil.getStorageDir(context, FileUtil.picturesDirName);
    }

    public static File getMusicDir(Context context) {
        return FileUtil.getStorageDir(context, FileUtil.musicDirName);
    }

    public static File createImageFile(Context context) {
        // The directory is the internal cache when external storage is not writable.
        return FileUtil.createTempFile(".jpg", FileUtil.getStorageDir(context, FileUtil.picturesDirName));
    }

    public static File createAudioFile(Context context) {
        // Recordings get the ".amr" suffix, either in the music folder or in the cache fallback.
        return FileUtil.createTempFile(".amr", FileUtil.getStorageDir(context, FileUtil.musicDirName));
    }

    /**
     * 设置子目录
     *
     * @param value
     */
    public static void setSubDir(String value) {
        customSubDir = value;
    }

    /**
     * 获取应用私有的文件目录
     * 如果外部存储不可写，使用内部缓存目录
     *
     * @param context
     * @return
     */
    public static File getFilesDirectory(Context context) {
        updateStorageState();

        // Writable external storage gives the app's external files root; otherwise the internal
        // cache is used. getExternalFilesDir can still return null, and getStoragePath handles
        // that case.
        if (externalStorageWriteable) {
            return context.getExternalFilesDir(null);
        } else {
            return context.getCacheDir();
        }
    }

    /**
     * 获取文件所在的存储目录
     *
     * @param context
     * @param type
     * @return
     */
    public static File getStorageDir(Context context, String type) {
        updateStorageState();

        // Same fallback as getFilesDirectory, but with the type sub-folder. The cache fallback has
        // no type sub-folder, so music and pictures share it.
        if (externalStorageWriteable) {
            return context.getExternalFilesDir(type);
        } else {
            return context.getCacheDir();
        }
    }

    /**
     * 获取媒体时长
     *
     * @param src
     * @return 文件不存在或读取失败返回0，否则返回时长毫秒
     */
    public static int getMediaDuration(File src) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        int duration = 0;
        // A missing file gives 0 without touching the player.
        if (src.exists()) {
            try {
                mediaPlayer.setDataSource(src.getAbsolutePath());
                // prepare() is synchronous, so the duration can be read right after it.
                mediaPlayer.prepare();
                duration = mediaPlayer.getDuration();
            } catch (Exception e) {
            } finally {
                // Releasing in finally frees the native player even when the source cannot be
                // read.
                mediaPlayer.release();
            }
        }
        return duration;
    }

    public static String getCacheSizeText(Context context) {
        // getPicturesCacheDir may return null; getFileSize counts that as 0, so the text is "0 B".
        File cacheFile = FileUtil.getPicturesCacheDir(context);
        long length = FileUtil.getFileSize(cacheFile);
        String sizeText = FileUtil.formatFileSize(length);
        return sizeText;
    }

    /**
     * 获取所有文件大小
     *
     * @param f
     * @return
     */
    public static long getFileSize(File f) {
        long size = 0;
        if (f == null) {
            return size;
        }
        // Sums every level of a directory by recursion, counting only file lengths. A null
        // listFiles() result, as for an unreadable folder, adds nothing.
        if (f.isDirectory()) {
            File flist[] = f.listFiles();
            if (null != flist) {
                for (int i = 0; i < flist.length; i++) {
                    size = size + getFileSize(flist[i]);
                }
            }
        } else {
            size = size + f.length();
        }
        return size;
    }

    /**
     * 格式化文件大小，根据不同的长度提供不同的单位
     *
     * @param size
     * @return
     */
    public static String formatFileSize(long size) {
        // Units step by 1024. For example, 1,536 bytes gives "1.5 KB", and 157,286,400 bytes is
        // 150 MB, which is over 100 and so gives "150 MB" with no decimal. String.format uses the
        // default locale, so the decimal separator can differ.
        if (size >= 1024L * 1024L * 1024L) {
            return String.format("%.1f GB", (float) size / (1024L * 1024L * 1024L));
        }
        if (size >= 1024L * 1024L) {
            float formatted = (float) size / (1024L * 1024L);
            return String.format(formatted > 100 ? "%.0f MB" : "%.1f MB", formatted);
        }
        if (size >= 1024L) {
            float formatted = (float) size / 1024L;
            return String.format(formatted > 100 ? "%.0f KB" : "%.1f KB", formatted);
        }
        return String.format("%d B", size);
    }

    /**
     * 获取外部存储应用子目录路径
     *
     * @param context
     * @param type
     * @return
     */
    public static String getExternalDirPath(Context context, String type) {
        String path = null;
        if (isExternalStorageMounted()) {
            // A path is returned only when external storage is mounted read-write; otherwise the
            // result is null. The folder, customSubDir included, is created if it is missing.
            path = context.getExternalFilesDir(type).getAbsolutePath() + File.separator + customSubDir;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return path;
    }

    /**
     * 获取图片缓存目录
     *
     * @param context
     * @return picture cache directory
     */
    public static File getPicturesCacheDir(Context context) {
        File file = null;
        // Returns a Pictures folder under the external cache when storage is mounted, or under the
        // internal cache otherwise. The folder is not created here.
        if (isExternalStorageMounted()) {
            File cachePath = context.getExternalCacheDir();
            if (cachePath == null) {
                return null;
            }
            file = new File(cachePath, Environment.DIRECTORY_PICTURES);
        } else {
            File cachePath = context.getCacheDir();
            if (cachePath == null) {
                return null;
            }
            file = new File(cachePath, Environment.DIRECTORY_PICTURES);
        }
        return file;
    }

    /**
     * 清除目录中的所有文件
     *
     * @param directory
     */
    public static void clearDirectory(File directory) {
        // Deletes only the direct children. A sub-directory is removed only if it is already
        // empty, because File.delete fails on non-empty folders.
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
    }

    public static void deleteRecursively(File dir) {
        if (dir != null && dir.exists()) {
            if (dir.isFile()) {
                dir.delete();
            } else if (dir.isDirectory()) {
                // Children are deleted first, so the directory is empty when it is deleted below.
                File[] list = dir.listFiles();
                for (int i = 0; i < list.length; i++) {
                    deleteRecursively(list[i]);
                }
            }
            // For a plain file this second delete does nothing and returns false.
            dir.delete();
        }
    }

    /**
     * 删除目录及其子目录下的所有文件，保留文件夹
     *
     * @param file
     */
    public static void clearDirectoryRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        // listFiles() returns null for a plain file or an unreadable folder, so both cases stop
        // here.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        for (File f : files) {
            // Folders are descended into but never deleted, so the folder tree stays in place.
            if (f.isDirectory()) {
                clearDirectoryRecursively(f);
            } else {
                f.delete();
            }
        }
    }

    /**
     * 更新存储器状态
     */
    private static void updateStorageState() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // A read-write mount sets both flags, a read-only mount sets only available, and any
            // other state clears both.
            externalStorageAvailable = externalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            externalStorageAvailable = true;
            externalStorageWriteable = false;
        } else {
            externalStorageAvailable = externalStorageWriteable = false;
        }
    }

    public static boolean isExternalStorageMounted() {
        String storageStatus = Environment.getExternalStorageState();
        // Read-only storage counts as not mounted here.
        return storageStatus != null ? storageStatus.equals(Environment.MEDIA_MOUNTED) : false;
    }

    public static boolean isExternalWritable() {
        FileUtil.updateStorageState();
        return FileUtil.externalStorageWriteable;
    }

    public static int getExifRotation(String src) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(src);
        } catch (IOException e) {
        }
        if (exif == null) {
            return 0;
        }

        // -1 marks a missing tag. It, and every value other than the three rotations (flips
        // included), gives 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        int rotation = 0;
        if (orientation != -1) {
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        }

        return rotation;
    }

    public static boolean writeBitmapToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The whole image is encoded in
        // memory before the file is opened.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        FileOutputStream fos = null;
        try {
            // An existing file is overwritten. The method returns true only after both write and
            // flush succeed.
            fos = new FileOutputStream(file);
            fos.write(byteArray);
            fos.flush();
            return true;
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // Closing in finally frees the descriptor on every path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static byte[] compressToJpegBytes(Bitmap bitmap, int quality) {
        // A null bitmap gives null. quality is on JPEG's 0 to 100 scale.
        if (bitmap == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    /**
     * Base64编码
     *
     * @param file
     * @return
     */
    public static String encodeFileBase64(File file) {
        FileInputStream fis = null;
        String base64 = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized from file.length(), so the whole file is held in memory at once.
            byte[] buf = new byte[(int) file.length()];
            fis.read(buf);
            fis.close();

            // Base64.DEFAULT wraps the output with line breaks, so decoders must accept newlines.
            base64 = Base64.encodeToString(buf, Base64.DEFAULT);
            return base64;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Lowercasing below uses the default locale; this annotation silences the lint warning about
     * that.
     */
    @SuppressLint("DefaultLocale")
    public static String getMimeType(String extension) {
        String type = null;
        // extension must not be null. After this line matching ignores case, so "JPG" gives
        // "image/jpeg".
        extension = extension.toLowerCase();
        if ("jpg".equals(extension) || "jpeg".equals(extension)) {
            type = "image/jpeg";
        } else if ("bmp".equals(extension)) {
            type = "image/bmp";
        } else if ("doc".equals(extension) || "docx".equals(extension)) {
            type = "application/msword";
        } else if ("html".equals(extension) || "htm".equals(extension)) {
            type = "text/html";
        } else if ("pdf".equals(extension)) {
            type = "application/pdf";
        } else if ("png".equals(extension)) {
            type = "image/png";
        } else if ("ppt".equals(extension) || "pptx".equals(extension)) {
            type = "application/vnd.ms-powerpoint";
        } else if ("txt".equals(extension)) {
            type = "text/plain";
        } else if ("xls".equals(extension) || "xlsx".equals(extension)) {
            type = "application/vnd.ms-excel";
        } else if ("zip".equals(extension) || "rar".equals(extension) || "rar5".equals(extension)) {
            type = "application/zip";
        } else if ("avi".equals(extension)) {
            type = "video/x-msvideo";
        } else if ("mp3".equals(extension)) {
            type = "audio/mpeg";
        } else if ("rmvb".equals(extension)) {
            type = "video/x-msvideo";
        } else if ("wav".equals(extension)) {
            type = "audio/x-wav";
        } else if ("wps".equals(extension)) {
            type = "application/vnd.ms-works";
        } else if ("null".equals(extension)) {
            type = "";
        } else if ("mp4".equals(extension)) {
            type = "video/mp4";
        } else {
            // Unknown extensions give an empty string, not null, just as the literal "null" does.
            type = "";
        }
        return type;
    }

    public static String getExternalSubDirPath(Context context) {
        String path = null;
        if (isExternalStorageMounted()) {
            // Gives the app's external files root plus customSubDir, created on demand, or null
            // when storage is not mounted.
            path = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + customSubDir;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return path;
    }

    public static String getCachePath(Context context) {
        return context.getCacheDir().toString();
    }

    public static String getExternalCachePath(Context context) {
        String path = null;
        if (isExternalStorageMounted()) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                // The path is null when storage is not mounted or no external cache directory
                // exists.
                path = cacheDir.getAbsolutePath() + File.separator + customSubDir;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        }
        return path;
    }

    public static String saveBitmap(Context context, Bitmap b, String relativePath) {
        FileUtil.updateStorageState();
        if (!externalStorageWriteable) {
            // Toast needs a thread with a Looper, so this method is normally called on the main
            // thread.
            Toast.makeText(context, "无SD卡", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            // relativePath may include folders, such as "share/a.png"; the parent folders are
            // created first.
            File targetFile = new File(FileUtil.getExternalSubDirPath(context) + "/" + relativePath);
            targetFile.getParentFile().mkdirs();

            // An existing file is overwritten. The method returns the written path, or null if the
            // file cannot be created.
            if (targetFile.exists() || targetFile.createNewFile()) {
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(targetFile));
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                return targetFile.getPath();
            } else {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 使用媒体库对应的Uri路径转化为实际的文件路径
     *
     * @param cxt
     * @param contentUri
     * @return
     */
    public static String getPathFromUri(Context cxt, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String path = null;
        // content: Uris are resolved through the MediaStore DATA column, and file: Uris give their
        // path directly. Any other scheme, or a failed query, gives null.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(contentUri.getScheme())) {
            Cursor cursor = null;
            try {
                ContentResolver resolver = cxt.getContentResolver();
                cursor = resolver.query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(column_index);
                    cursor.close();
                    cursor = null;
                }
            } catch (Exception e) {
                //ignore.
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(contentUri.getScheme())) {
            path = contentUri.getPath();
        }
        return path;
    }

    public static String getFileExtension(String url, String extPreferred) {
        // Takes the text after the last '/', then after the last '.'. So "a/b/photo.jpg" gives
        // "jpg", while a name with no dot comes back whole: "a/readme" gives "readme".
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        String ext = fileName.substring(fileName.lastIndexOf(".") + 1);

        return ext;
    }

    /**
     * 生成一个可用的路径
     *
     * @param title 文件名
     * @param ext   extension
     * @param cnt   初始值，累加
     * @param dir   上级文件夹
     * @return
     */
    public static File getUniqueFile(String title, String ext, int cnt, File dir) {
        // A cnt of 1 or less adds no number. Example: with "report.pdf" taken and cnt 1, the next
        // call tries "report (2).pdf", then "report (3).pdf", recursing once for each taken name.
        String filename = cnt > 1 ? title + " (" + cnt + ")." + ext : title + "." + ext;

        File newFile = new File(dir, filename);
        if (!newFile.exists()) {
            return newFile;
        } else {
            return getUniqueFile(title, ext, cnt + 1, dir);
        }
    }
    // ---- the names the screens call these by ----

    public static File getPictureDir(Context context) {
        return getPicturesDir(context);
    }

    /** the app's picture cache, the one the settings screen clears */
    public static File getCacheDir(Context context) {
        return getPicturesCacheDir(context);
    }

    /** empties a directory and its sub-directories (the folders stay) */
    public static void deleteDir(File dir) {
        clearDirectoryRecursively(dir);
    }

    public static long getFolderSize(File dir) {
        return getFileSize(dir);
    }

    public static String getStoragePath(Context context) {
        File dir = getFilesDirectory(context);
        // Falls back to the internal files directory when getFilesDirectory returns null.
        return dir == null ? context.getFilesDir().getAbsolutePath() : dir.getAbsolutePath();
    }

    public static String getExternalDirPath(Context context) {
        return getExternalSubDirPath(context);
    }

    public static String getInternalDirPath(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        File dir = new File(path);
        // The internal files directory is created if missing, then its path is returned.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
