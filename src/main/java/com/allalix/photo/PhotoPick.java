/*
 * Process-wide holder for an optional ViewBindInterface that customizes picker views, plus a
 * shared limit toast. Each getter forwards to the binder when one is set and otherwise returns
 * null, or 0 for the text color, which the screens take as a cue to use their built-in look.
 */
package com.allalix.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

public class PhotoPick {
    private ViewBindInterface binder;
    private static PhotoPick instance;

    private PhotoPick() {

    }

    /**
     * Created lazily on first call; the screens read the binder while building their views, so a
     * binder set later does not change an open screen.
     */
    public static PhotoPick getInstance() {
        if (instance == null) {
            instance = new PhotoPick();
        }
        return instance;
    }

    public Drawable getConfirmBackground(Context context) {
        if (binder != null)
            return binder.getConfirmBackground(context);
        return null;
    }

    public ViewBindInterface getBinder() {
        return binder;
    }

    public Drawable getSelectBackground(Context context) {
        if (binder != null)
            return binder.getSelectBackground(context);
        return null;
    }

    public View getTitleView(Context context) {
        if (binder != null) {
            return binder.getTitleView(context);
        }
        return null;
    }

    public int getTextColor() {
        if (binder != null) {
            return binder.getTextColor();
        }
        return 0;
    }

    public View getListTitleView(Context context) {
        if (binder != null) {
            return binder.getListTitleView(context);
        }
        return null;
    }

    public void setBinder(ViewBindInterface binder) {
        this.binder = binder;
    }

    public static void showMaxToast(Context context, int maxCount) {
        Toast.makeText(context, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
    }

}
