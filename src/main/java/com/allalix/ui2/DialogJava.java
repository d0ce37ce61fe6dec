/*
 * Holds the state shared by the builder-style dialogs (title, content, cancelable and alternate
 * flags, and a dismiss listener) and builds a NewDialog lazily on the first show, showPlain or
 * showAt call. Subclasses supply buildDialog; createDialog wraps it so that the dismiss listener
 * is attached to each newly built dialog. After the first build, later show calls reuse the same
 * dialog instance.
 */
package com.allalix.ui2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public abstract class DialogJava {

    protected String title;

    protected String content;
    /**
     * Null until the first show call or an explicit createDialog; subclasses check it before
     * dismissing.
     */
    protected NewDialog dialog;
    protected Activity activity;
    protected boolean cancelable;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Routes show and showAt to showAlternate and showAtAlternate; showPlain ignores it.
     */
    private boolean alternate;

    DialogJava(@NonNull Activity activity) {
        this.activity = activity;
    }

    public DialogJava setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogJava setTitle(String title) {
        this.title = title;
        return this;
    }

    public void show() {
        if (this.dialog == null) {
            this.dialog = this.createDialog();
        }
        if(alternate){
            this.dialog.showAlternate();
        }else {
            this.dialog.show();
        }
    }

    public DialogJava setCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    public DialogJava setAlternate(boolean alternate) {
        this.alternate = alternate;
        return this;
    }

    /**
     * Takes effect only for dialogs built afterwards, since createDialog copies it at build time.
     */
    public DialogJava setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void showPlain() {
        if (this.dialog == null) {
            this.dialog = this.createDialog();
        }

        this.dialog.showPlain();
    }

    public void showAt(int gravity, int animStyle) {
        if (this.dialog == null) {
            this.dialog = this.createDialog();
        }
        if (alternate) {
            this.dialog.showAtAlternate(gravity, animStyle);
        } else {
            this.dialog.showAt(gravity, animStyle);
        }
    }

    protected abstract NewDialog buildDialog();

    /**
     * Each call builds a new dialog and replaces the stored one, picking up any settings changed
     * since the last build.
     */
    public NewDialog createDialog() {
        this.dialog = this.buildDialog();
        this.dialog.setOnDismissListener(this.dismissListener);
        return this.dialog;
    }
}
