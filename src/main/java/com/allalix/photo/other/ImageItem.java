/*
 * Plain holder for one picture; isSelected is the selection state that ImageGridAdapter toggles.
 */
package com.allalix.photo.other;

import java.io.Serializable;

/**
 * One picture of the phone's albums.
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
