/*
 * Holds one picture waiting to be uploaded, as an immutable value. Static helpers build the upload
 * keys. getFile and getSize read the local file behind the uri.
 */
package com.allalix.app_tools.error.entity;

import android.net.Uri;

import java.io.File;

/**
 * One picture of a wrong question to upload: its local uri, the field it belongs to (flag) and
 * the upload key, which the uploaded url contains.
 */
public class ImageParameter {
    private static final String KEY_PREFIX = "cuoti/";

    private final Uri uri;
    private final String flag;
    private final String key;

    public ImageParameter(Uri uri, String flag, String key) {
        this.uri = uri;
        this.flag = flag;
        this.key = key;
    }

    /** A unique key for the index-th picture of one submission. */
    public static String createKey(int index) {
        // The time keeps separate submissions apart, and the index keeps pictures of one batch
        // apart. For example, index 2 at millisecond 1000 gives "cuoti/1000_2.jpg".
        return KEY_PREFIX + System.currentTimeMillis() + "_" + index + ".jpg";
    }

    /** A key for a picture uploaded only to be recognised. */
    public static String createKeyTemp() {
        // Two calls in the same millisecond produce the same key.
        return KEY_PREFIX + "temp_" + System.currentTimeMillis() + ".jpg";
    }

    public Uri getUri() {
        return uri;
    }

    public String getFlag() {
        return flag;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        // Uses the uri's path directly, so this names a real file only for file uris, such as
        // those CameraActivity makes with Uri.fromFile.
        return uri == null || uri.getPath() == null ? null : new File(uri.getPath());
    }

    /** Size of the local file in bytes, 0 when it is missing. */
    public long getSize() {
        File file = getFile();
        // Also returns 0 when the uri or its path is null, because getFile then returns null.
        return file != null && file.exists() ? file.length() : 0;
    }
}
