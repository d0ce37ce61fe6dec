/*
 * Plain holder filled by AlbumHelper; count follows the size of imageList.
 */
package com.allalix.photo.other;

import java.util.List;

/**
 * One album: its name, picture count and pictures.
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
