/*
 * Fluent builder over PermissionHandler. with and create both give a fresh Granter for an
 * activity, and permissions and rationale set its options. Each request call builds a new
 * PermissionHandler from the options as they are at that moment and delegates to it. Nothing is
 * requested until request runs.
 */
package com.allalix.permission;

import android.app.Activity;

import com.allalix.permission.callback.OnDeniedListener;
import com.allalix.permission.callback.OnGrantedListener;

/**
 * Entry to the runtime permission request: Granter.with(activity).permissions(...)
 * .rationale(true).request(granted[, denied]). With rationale on, a denial first shows the dialog
 * that leads to the app's settings.
 */
public class Granter {

    private final Activity activity;
    /**
     * Starts empty, and permissions(null) resets it to empty, so the handler never receives a null
     * array.
     */
    private String[] permissions = new String[0];
    /**
     * On by default; rationale(false) turns off the dialog on denial.
     */
    private boolean rationale = true;

    private Granter(Activity activity) {
        this.activity = activity;
    }

    public static Granter with(Activity activity) {
        return new Granter(activity);
    }

    public static Granter create(Activity activity) {
        return new Granter(activity);
    }

    public Granter permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public Granter rationale(boolean showDialogOnDenied) {
        this.rationale = showDialogOnDenied;
        return this;
    }

    /**
     * Options are read when request is called, so changes made after one request apply to the next
     * one.
     */
    private PermissionHandler handler() {
        return new PermissionHandler(activity, permissions).setShowDialogOnDenied(rationale);
    }

    public void request(OnGrantedListener grantedListener) {
        handler().request(grantedListener);
    }

    public void request(OnGrantedListener grantedListener, OnDeniedListener deniedListener) {
        handler().request(grantedListener, deniedListener);
    }
}
