// Stand-in for Matisse (not served by Maven Central): loads the pictures the picker shows.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Matisse's own interface declares more methods than this one.
 */
public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
