/*
 * Customization hooks for the picker; a null drawable or view, or a 0 text color, makes the
 * screens use their defaults.
 */
package com.allalix.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewBindInterface {
    Drawable getSelectBackground(Context context);

    Drawable getConfirmBackground(Context context);

    View getTitleView(Context context);
    int getTextColor();

    View getListTitleView(Context context);
}
