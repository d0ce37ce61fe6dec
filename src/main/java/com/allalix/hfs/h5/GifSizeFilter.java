/*
 * Matisse picker filter that checks only GIF items, returning null to accept an item or an
 * IncapableCause with a message to reject it.
 */
package com.allalix.hfs.h5;

import android.content.Context;
import android.graphics.Point;

import com.allalix.hfs.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public GifSizeFilter(int maxWidth, int maxHeight, int maxSize) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        // An anonymous HashSet subclass whose initializer adds GIF; a new set is built on each
        // call.
        return new HashSet<MimeType>() {
            {
                this.add(MimeType.GIF);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering compares the item's type with constraintTypes, so any item that is not a
        // GIF passes straight through.
        if (!this.needFiltering(context, item)) {
            return null;
        } else {
            Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
            // Accepts only when width and height are both at least their limits and item.size is
            // no more than maxSize; e.g. limits 320, 320 accept a 400x400 item but reject 200x400.
            if (size.x >= this.maxWidth && size.y >= this.maxHeight && item.size <= this.maxSize) {
                return null;
            } else {
                // The message shows only maxWidth and maxSize, passed through
                // PhotoMetadataUtils.getSizeInMB; maxHeight is not included.
                return new IncapableCause(1, context.getString(R.string.error_gif, Integer.valueOf(this.maxWidth), String.valueOf(PhotoMetadataUtils.getSizeInMB(this.maxSize))));
            }
        }
    }
}
