/*
 * Every show variant adjusts window or base-class state just before calling the inherited show().
 */
package com.allalix.ui2;

import android.content.Context;
import android.view.Window;

/**
 * The dialog of the ui2 designs: the yxdnaui dialog plus showing at a screen edge with an
 * animation, and a plain (content-sized) show.
 */
public class NewDialog extends com.allalix.yxdnaui.NewDialog {

    public NewDialog(Context context) {
        super(context);
    }

    /** the alternate look: the same body, shown in the middle */
    public void showAlternate() {
        show();
    }

    /** shows at the content's own size */
    public void showPlain() {
        // The flag is cleared only around this one show() and set back to true afterwards, so
        // later shows of this dialog fit the width again, even if the flag was false before the
        // call.
        fitWidth = false;
        show();
        fitWidth = true;
    }

    /** shows at the given gravity (e.g. Gravity.BOTTOM) with the given window animation style */
    public void showAt(int gravity, int animStyle) {
        Window window = getWindow();
        // With no window, the gravity and animation are skipped, but the dialog is still shown.
        if (window != null) {
            window.setGravity(gravity);
            // An animStyle of 0 keeps the window's current animations.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
        }
        show();
    }

    public void showAtAlternate(int gravity, int animStyle) {
        showAt(gravity, animStyle);
    }
}
