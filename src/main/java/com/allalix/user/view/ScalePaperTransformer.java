/*
 * Shrinks ViewPager pages to 90 percent except near the center, where the scale rises linearly to
 * full size at position 0. After reset, an initial pass at position 0 leaves the first page
 * reported there unscaled and shrinks any other page reported at 0.
 */
package com.allalix.user.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//缩放的效果设置类

public class ScalePaperTransformer  implements ViewPager.PageTransformer {
    private boolean active = false;
    private View centerView = null;

    /**
     * Arms the start-up phase handled at the top of transformPage; that phase ends at the first
     * nonzero position.
     */
    public void reset() {
        active = true;
        centerView = null;
    }


    @Override
    public void transformPage(View page, float position) {
        if (active) {
            if (position == 0.0f) {
                if (centerView == null) {
                    centerView = page;
                } else if (page != centerView) {
                    page.setScaleY(0.9f);
                    page.setScaleX(0.9f);
                }
                return;
            } else {
                // A nonzero position ends the start-up phase, and this same page then falls
                // through to the normal scaling below.
                active = false;
                centerView = null;
            }
        }
        if (position <= -1.0f) {
            page.setScaleY(0.9f);
            page.setScaleX(0.9f);
        } else if (position < 1.0f) {
            if (position < 0.0f) {
                // Scale is max(1 + position, 0.9): position -0.05 gives 0.95 and -0.3 gives 0.9,
                // so a page grows above 0.9 only within a tenth of the center.
                float scaleFactor = (1 + position > 0.9 ? 1 + position : 0.9F);
                page.setScaleY(scaleFactor);
                page.setScaleX(scaleFactor);
            } else if (position == 0.0f) {
                page.setScaleY(1f);
                page.setScaleX(1f);
            } else {
                float scaleFactor = (1 - position > 0.9 ? 1 - position : 0.9F);
                page.setScaleY(scaleFactor);
                page.setScaleX(scaleFactor);
            }
        } else {
            page.setScaleY(0.9f);
            page.setScaleX(0.9f);
        }
    }
}
