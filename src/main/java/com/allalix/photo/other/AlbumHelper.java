/*
 * Process-wide singleton that queries the MediaStore image rows, groups them into ImageBucket
 * objects by bucket id and caches them in bucketMap. init must be called with a Context before the
 * first getBucketList; otherwise the build yields no albums. getBucketList rebuilds only when
 * asked to or when nothing has been built yet. destroy drops the cache so the next call reads
 * again.
 */
package com.allalix.photo.other;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's pictures from the MediaStore, grouped by album (bucket), newest first.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private ContentResolver resolver;
    /**
     * Insertion order follows the query's newest-first order, so the album holding the most
     * recently modified picture comes first.
     */
    private final Map<String, ImageBucket> bucketMap = new LinkedHashMap<>();
    /**
     * Set only after a query has completed; a null resolver or cursor leaves it false so the next
     * call tries again.
     */
    private boolean built = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (resolver == null) {
            // Only the first Context's resolver is kept; later calls do nothing.
            resolver = context.getContentResolver();
        }
    }

    private void buildBuckets() {
        bucketMap.clear();
        if (resolver == null) {
            return;
        }
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return;
            }
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows without a file path are skipped and not counted.
                if (path == null) {
                    continue;
                }
                String bucketId = cursor.getString(bucketIdIndex);
                ImageBucket bucket = bucketMap.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(bucketNameIndex);
                    bucket.imageList = new ArrayList<>();
                    bucketMap.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(idIndex);
                item.imagePath = path;
                // The full path doubles as the thumbnail, so the grid loads the original file.
                item.thumbnailPath = path;
                bucket.imageList.add(item);
                // After the build, count equals imageList.size(), since both grow together.
                bucket.count++;
            }
            built = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** the albums; refresh re-reads the MediaStore. The list is a new, changeable list. */
    public List<ImageBucket> getBucketList(boolean refresh) {
        if (refresh || !built) {
            buildBuckets();
        }
        // A copy, so callers changing the list do not change the cache; the ImageBucket objects
        // themselves are shared.
        return new ArrayList<>(bucketMap.values());
    }

    public Map<String, ImageBucket> getBucketMap() {
        // Returns the live cache map, not a copy.
        return bucketMap;
    }

    public void destroy() {
        bucketMap.clear();
        built = false;
    }
}
