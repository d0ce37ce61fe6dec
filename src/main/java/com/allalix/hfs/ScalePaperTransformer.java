/*
 * Scales pages in a ViewPager so that a page within 0.1 of the centre shrinks from full size to
 * 0.9. Every page farther away stays at 0.9.
 */
package com.allalix.hfs;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePaperTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1.0F) {
            page.setScaleY(0.9f);
            page.setScaleX(0.9f);
        } else if (position < 1.0F) {
            // The scale is 1 minus the distance from centre, floored at 0.9: position -0.05 gives
            // 0.95, and -0.5 gives 0.5, which is raised to 0.9.
            if (position < 0) {
                Float scaleXY = 1f + position;
                if (scaleXY <= 0.9) {
                    scaleXY = 0.9f;
                }
                page.setScaleY(scaleXY);
                page.setScaleX(scaleXY);
            } else if (position == 0) {
                page.setScaleY(1f);
                page.setScaleX(1f);
            } else {
                Float scaleXY = 1f - position;
                if (scaleXY <= 0.9) {
                    scaleXY = 0.9f;
                }
                page.setScaleY(scaleXY);
                page.setScaleX(scaleXY);
            }
        } else {
            page.setScaleY(0.9f);
            page.setScaleX(0.9f);
        }
    }
}
